/*
 * List row for one guild join request: it loads the applicant's avatar and nickname and shows an
 * agree button. While checkResult is not 1, the button shows the agree label, and a tap calls
 * OnAgreeClickListener.onAgreeClick with the request's GuildApplyInfo. Once checkResult is 1, the
 * button shows a grey agreed label with no background. The listener comes from
 * setOnAgreeClickListener, and taps before it is set are ignored.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.garvato.business.strategy.model.GuildApplyInfo;
import com.garvato.common.view.facehelper.FaceHelper;

public class ApplyGuildItem extends BaseListItem implements View.OnClickListener {
    private GuildApplyInfo mInfo;
    private OnAgreeClickListener mListener;
    private final static int STATE_AGREE = 0;
    private final static int STATE_DISAGREE = 1;

    public ApplyGuildItem(Context context, GuildApplyInfo info) {
        super(context, 0);
        mInfo = info;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_entrance_examine, viewGroup, false);
        return new MyHolder(v);
    }
    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.onAgreeClick(mInfo);
        }
    }

    public void setOnAgreeClickListener(OnAgreeClickListener listener) {
        mListener = listener;
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int type) {
        // The base bind runs first, then this row's views are filled.
        super.updateHolder(holder, position, type);
        MyHolder myHolder = (MyHolder) holder;
        // With null info, the holder's views keep whatever they showed before.
        if (mInfo != null) {
            // A null nickname leaves the nickname view's previous text in place.
            if(mInfo.nickName != null) {
                myHolder.tvNick.setText(mInfo.nickName);
            }
            FaceHelper.loadFaceWithPlaceholder(mInfo.icon, -1, FaceHelper.FaceType.FriendFace, myHolder.ivHead, R.drawable.default_portrait);
            // A checkResult of 1 selects the agreed state, and any other value shows the agree
            // button.
            if (mInfo.checkResult == 1) {
                myHolder.tvAgree.setBackground(null);
                myHolder.tvAgree.setText("已同意");
                myHolder.tvAgree.setClickable(false);
                myHolder.tvAgree.setTextColor(Color.parseColor("#BBBBBB"));
            } else {
                myHolder.tvAgree.setBackgroundResource(R.drawable.shape_action_btn);
                myHolder.tvAgree.setText("同意");
                // setOnClickListener runs after setClickable(false) and, as a View method, makes
                // the button clickable again, so taps still reach onClick.
                myHolder.tvAgree.setClickable(false);
                myHolder.tvAgree.setTextColor(Color.BLACK);
                myHolder.tvAgree.setOnClickListener(this);
            }
        }
    }


    private class MyHolder extends ViewHolder {

        ImageView ivHead;
        TextView tvNick;
        TextView tvAgree;
        public MyHolder(View view) {
            super(view);
            ivHead = (ImageView) view.findViewById(R.id.examine_head);
            tvNick = (TextView) view.findViewById(R.id.examine_nick);
            tvAgree = (TextView) view.findViewById(R.id.examine_agree);
        }
    }

    public interface OnAgreeClickListener {
        void onAgreeClick(GuildApplyInfo info);
    }
}
