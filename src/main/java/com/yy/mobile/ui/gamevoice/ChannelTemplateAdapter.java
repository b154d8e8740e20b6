/*
 * Adapter that draws each ChannelTemplateInfo as a grid cell with an image, a name, a checkmark
 * and an optional MM-dd date. Selection uses two fields: mCurrentTemplate is the id whose cell is
 * drawn checked, and mCurrentSelectPosition is the index last marked, so its cell can be redrawn.
 * A click stores the id, calls setSelected to refresh the old and new cells, and then tells the
 * listener.
 */
package com.yy.mobile.ui.gamevoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.gamevoice.items.ChannelTemplateInfo;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ChannelTemplateAdapter extends RecyclerView.Adapter<ChannelTemplateAdapter.ChannelTemplateHolder> {

    public static final String TAG = "ChannelTemplateAdapter";
    private List<ChannelTemplateInfo> mData;
    private Context mContext;
    /**
     * Every bind compares the item id with this value to decide the checkmark.
     */
    long mCurrentTemplate = 0;
    OnTemplateItemClickListener mListener;
    /**
     * Also rewritten during bind when the checked item is drawn.
     */
    private int mCurrentSelectPosition = 0;

    public ChannelTemplateAdapter(Context context, List<ChannelTemplateInfo> list, long currentTemplate) {
        mContext = context;
        mData = list;
        mCurrentTemplate = currentTemplate;
    }

    /**
     * Returns 0 for null data and for an unknown id alike. For data [id 5, id 9], id 9 gives 1 and
     * id 7 gives 0, so an unmatched id refreshes position 0.
     */
    private int getIndexById(long themeId) {
        if (mData == null) {
            return 0;
        }
        int index = 0;
        for (ChannelTemplateInfo info : mData) {
            if (info.getId() == themeId) {
                return index;
            }
            index++;
        }
        return 0;
    }

    private String getValidTime(long validate) {
        // 转换为 MM-dd 格式的时间
         return new SimpleDateFormat("MM-dd", Locale.CHINA).format(validate);
    }

    @Override
    public int getItemCount() {
        return FP.empty(mData) ? 0 : mData.size();
    }


    public void setData(List<ChannelTemplateInfo> list) {
        // Keeps the caller's list reference instead of copying it, then redraws all cells.
        mData = list;
        notifyDataSetChanged();
    }

    public void setListener(OnTemplateItemClickListener listener) {
        this.mListener = listener;
    }
    /**
     * Does not change mCurrentTemplate, so callers set that first if the checkmark should move, as
     * the click handler does.
     */
    public void setSelected(long themeId) {
        int lastSelectedPosition = mCurrentSelectPosition;
        mCurrentSelectPosition =  getIndexById(themeId);
        MLog.info(TAG, "mLastSelectedPosition item %s ,mCurrentSelectPosition item %s",
                lastSelectedPosition, mCurrentSelectPosition);
        // Both cells are redrawn; when the positions are equal, the same cell is notified twice.
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(mCurrentSelectPosition);

    }

    @Override
    public void onBindViewHolder(@NonNull ChannelTemplateHolder holder, int position) {
        ChannelTemplateInfo info;
        if (!FP.empty(mData)) {
            info = mData.get(position);
        } else {
            return;
        }
        if (info == null) {
            return;
        }
        holder.ivBg.setTag(info.getBgMiniImageUrl());
        // Items with no mini image URL get a fixed drawable as the background.
        if (!FP.empty(info.getBgMiniImageUrl())) {
            ImageManager.instance().loadImage(mContext, info.getBgMiniImageUrl(), holder.ivBg);
        } else {
            holder.ivBg.setBackgroundResource(R.drawable.pic_basicmode_diantai);
        }

        holder.tvTitle.setText(info.getBgName());

        if (mCurrentTemplate == info.getId()) {
            holder.mCheckBox.setSelected(true);
            mCurrentSelectPosition = position;
        } else {
            holder.mCheckBox.setSelected(false);
        }

        // A validate value of 0 hides the date.
        if (info.getValidate() == 0) {
            holder.mValidTime.setVisibility(View.GONE);
        } else {
            holder.mValidTime.setVisibility(View.VISIBLE);
            holder.mValidTime.setText(getValidTime(info.getValidate()));
        }

        // A new listener is made on each bind so it captures this position's info.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must come before setSelected so the rebound cells show the new checkmark.
                mCurrentTemplate = info.getId();
                setSelected(info.getId());
                if (mListener != null) {
                    mListener.onItemClick(info);
                }
            }
        });
    }

    @NonNull
    @Override
    public ChannelTemplateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_call_bg, parent, false);
        return new ChannelTemplateHolder(view);
    }

    class ChannelTemplateHolder extends RecyclerView.ViewHolder {
        ImageView ivBg;
        ImageView mCheckBox;
        TextView tvTitle;
        TextView mValidTime;

        ChannelTemplateHolder(View view) {
            super(view);
            ivBg = view.findViewById(R.id.bg);
            mCheckBox = view.findViewById(R.id.check);
            // The title view id comes from a different R class than the other views.
            tvTitle = view.findViewById(com.lib_zxing.R.id.title);
            mValidTime = view.findViewById(R.id.valid_time);
        }

    }

    /**
     * Lets the activity learn which theme was tapped after the adapter updates its own selection.
     */
    public interface OnTemplateItemClickListener{
        void onItemClick(ChannelTemplateInfo info);
    }

}
