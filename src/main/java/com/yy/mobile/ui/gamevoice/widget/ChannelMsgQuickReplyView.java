/*
 * Shows a horizontal, scrollable row of quick-reply phrases and reports the tapped phrase to a
 * registered listener. The outer view inflates its layout into itself and drives an inner
 * RecyclerView. That RecyclerView's adapter reads the outer view's list and its light-mode and
 * frozen flags directly, so each setter refreshes the whole row with notifyDataSetChanged instead
 * of per-item updates.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;

import java.util.ArrayList;
import java.util.List;

public class ChannelMsgQuickReplyView extends FrameLayout {

    public static final String K_FROZEN_EVENT = "k_frozen_event";

    private Context mContext;
    private RecyclerView mQuickReplyList;
    /**
     * setData replaces this wholesale with the caller's own list object, so later changes the
     * caller makes to that list appear on the next rebind.
     */
    private List<String> mQuickReplyData = new ArrayList<>(6);

    private QuickReplyAdapter mQuickReplyAdapter = new QuickReplyAdapter();

    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still gets
     * clicks; with none set, taps do nothing.
     */
    OnQuickReplyListener mListener;

    private boolean isLightMode = false;
    private boolean isFrozen = false;

    public interface OnQuickReplyListener {
        void onQuickReplyClicked(String msg);
    }


    public ChannelMsgQuickReplyView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChannelMsgQuickReplyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelMsgQuickReplyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_quick_reply, this);
        mQuickReplyList = v.findViewById(R.id.rv_quick_reply);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        mQuickReplyList.setLayoutManager(manager);
        mQuickReplyList.setAdapter(mQuickReplyAdapter);


    }

    /**
     * An empty list gives getItemCount 0, and the RecyclerView is set to GONE so it takes no
     * space; any non-empty list makes it visible again.
     */
    public void setData(List<String> quickReplyData) {
        mQuickReplyData = quickReplyData;
        if (FP.empty(mQuickReplyData)) {
            mQuickReplyList.setVisibility(GONE);
        } else {
            mQuickReplyList.setVisibility(VISIBLE);
        }
        mQuickReplyAdapter.notifyDataSetChanged();
    }

    /**
     * Frozen only changes colours and backgrounds at bind time; taps on a frozen row still reach
     * the listener.
     */
    public void setFrozenStatus(boolean isFrozen) {
        this.isFrozen = isFrozen;
        mQuickReplyAdapter.notifyDataSetChanged();
    }

    public void setIsLightMode(boolean isLightMode) {
        this.isLightMode = isLightMode;
        mQuickReplyAdapter.notifyDataSetChanged();
    }

    public void setListener(OnQuickReplyListener listener) {
        mListener = listener;
    }

    class QuickReplyAdapter extends RecyclerView.Adapter<QuickReplyAdapter.MyHolder> {

        private QuickReplyAdapter() {
        }

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_channel_msg_quick_reply, parent, false);
            return new MyHolder(view);
        }

        class MyHolder extends RecyclerView.ViewHolder {

            private TextView mQuickReply;

            MyHolder(View itemView) {
                super(itemView);
                mQuickReply = itemView.findViewById(R.id.tv_quick_reply_item);
            }
        }

        @Override
        public int getItemCount() {
            return mQuickReplyData.size();
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            // Light mode uses one background drawable whatever the frozen flag and varies only the
            // text colour; dark mode switches both background and text colour.
            if (isLightMode) {
                holder.mQuickReply.setBackgroundResource(R.drawable.quick_reply_bg_light_frozen);
                holder.mQuickReply.setTextColor(isFrozen ? Color.parseColor("#BBBBBB") : Color.parseColor("#333333"));
            } else {
                holder.mQuickReply.setBackgroundResource(isFrozen ? R.drawable.quick_reply_bg_dark_frozen : R.drawable.quick_reply_bg_dark);
                holder.mQuickReply.setTextColor(isFrozen ? Color.parseColor("#33FFFFFF") : Color.parseColor("#FFFFFFFF"));
            }
            // Guards a position past the end of the list; such a row gets its styling but keeps
            // the text and click handler it was last bound with.
            if (mQuickReplyData.size() > position) {
                String s = mQuickReplyData.get(position);
                holder.mQuickReply.setText(s);
                // A new click listener per bind captures this row's phrase, so a recycled row
                // reports the phrase it shows now, not the one it showed before.
                holder.mQuickReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onQuickReplyClicked(s);
                        }
                    }
                });
            }

        }

    }

}
