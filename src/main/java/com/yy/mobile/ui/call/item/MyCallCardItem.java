/*
 * Shows the current user's call card as one list row: a tip when there is no card info, otherwise
 * the avatar, a nickname title and a do-not-disturb icon whose image level marks exemption.
 * updateHolder binds the views and attaches two click listeners, which pass through a click filter
 * and then call OnMyCardClickListener with the stored card info. setIsExempt later changes the
 * icon level on the most recently bound holder.
 */
package com.yy.mobile.ui.call.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.garvato.business.call.bean.CallCardInfo;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的名片；
 */
public class MyCallCardItem extends BaseListItem {

    CallCardInfo mMyCallCardInfo;
    OnMyCardClickListener mListener;

    /**
     * Last holder passed to updateHolder; stays null until the first bind, which setIsExempt
     * checks.
     */
    private MyCallCardHolder myCallCardHolder;

    public MyCallCardItem(Context context, int itemType, CallCardInfo cardInfo, OnMyCardClickListener listener) {
        super(context, itemType);
        mMyCallCardInfo = cardInfo;
        mListener = listener;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.item_my_call_card_view, parent, false);
        return new MyCallCardHolder(root);
    }

    @Override
    public void updateHolder(ViewHolder holder, int type, int position) {
        super.updateHolder(holder, type, position);
        myCallCardHolder = (MyCallCardHolder) holder;

        // A null or empty card shows only the tip, but both listeners below are still attached.
        if (mMyCallCardInfo == null || mMyCallCardInfo.isEmpty()) {
            myCallCardHolder.mTvTip.setVisibility(View.VISIBLE);
            myCallCardHolder.mInfoView.setVisibility(View.GONE);
        } else {
            myCallCardHolder.mTvTip.setVisibility(View.GONE);
            myCallCardHolder.mInfoView.setVisibility(View.VISIBLE);

            if (CoreManager.getUserCore().getCurrentUserInfo() != null) {
                FaceHelper.loadUserAvatar(CoreManager.getUserCore().getCurrentUserInfo(), myCallCardHolder.mIvHead);
            }

            // Exempt cards use level 1, others level 0; for example isExempt() true selects level
            // 1.
            myCallCardHolder.mIvDontDisturb.setImageLevel(mMyCallCardInfo.isExempt() ? 1 : 0);

            if (CoreManager.getUserCore().getCurrentUserInfo() != null) {
                // Title is the nickname plus a fixed suffix; without current user info the view
                // keeps its previous text.
                myCallCardHolder.mTvTitle.setText(CoreManager.getUserCore().getCurrentUserInfo().nickName + "的名片");
            }
        }

        // Fresh listeners are made on every bind, replacing any set on a reused holder.
        myCallCardHolder.mIvDontDisturb.setOnClickListener(new MyCallCardItem$1(this));

        myCallCardHolder.mBtnEdit.setOnClickListener(new MyCallCardItem$2(this));

    }

    public void setIsExempt(int isExempt) {
        if (myCallCardHolder == null) {
            return;
        }
        // The value is used as the image level directly, so it matches updateHolder's scheme only
        // for 0 or 1.
        myCallCardHolder.mIvDontDisturb.setImageLevel(isExempt);
    }

    private class MyCallCardHolder extends ViewHolder {
        ImageView mIvDontDisturb;
        TextView mTvTip;
        View mInfoView;

        CircleImageView mIvHead;
        TextView mTvTitle;
        ImageView mBtnEdit;

        /**
         * Each child view is looked up by id once per inflated row and reused on later binds.
         */
        public MyCallCardHolder(View itemView) {
            super(itemView);
            mTvTip = itemView.findViewById(R.id.not_edit_card_tip);
            mInfoView = itemView.findViewById(R.id.card_view);

            mIvHead = itemView.findViewById(R.id.head);
            mTvTitle = itemView.findViewById(R.id.my_card_info);
            mIvDontDisturb = itemView.findViewById(R.id.call_dont_disturb);
            mBtnEdit = itemView.findViewById(R.id.edit_my_card);
        }
    }

    public interface OnMyCardClickListener {
        void onClickEditCard(CallCardInfo mMyCallCardInfo);
        void onClickSetDisturb(CallCardInfo mMyCallCardInfo);
    }
}
