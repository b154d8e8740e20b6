/*
 * Supplies one menu row for the shared list framework. createViewHolder inflates common_menu_item
 * and finds the icon, title and tip views. updateHolder fills them from the CommonMenuItemInfo
 * given at construction and attaches the constructor's click listener to the whole row. The info
 * and listener are fixed for each item, so every bind of the same item shows the same content.
 */
package com.yy.mobile.ui.accounts.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ime.CommonMenuItemInfo;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

public class CommonMenuItem extends BaseListItem {
    private CommonMenuItemInfo mItemInfo;
    private View.OnClickListener mOnClickListener;

    public CommonMenuItem(Context context, int type, CommonMenuItemInfo itemInfo, View.OnClickListener listener) {
        super(context, type);
        this.mItemInfo = itemInfo;
        this.mOnClickListener = listener;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_menu_item,parent,false);
        MenuHolder menuHolder = new MenuHolder(view);

        return menuHolder;
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int state) {
        MenuHolder menuHolder = (MenuHolder) holder;
        // With null info nothing is bound, so a reused holder keeps whatever it last showed, its
        // click listener included.
        if(mItemInfo != null){

            // Empty or null text is written as an empty string rather than skipped, so a recycled
            // holder never keeps another item's tip; the title below follows the same rule.
            if(!TextUtils.isEmpty(mItemInfo.tipTitle)){
                menuHolder.mTipTv.setText(mItemInfo.tipTitle);
            }else{
                menuHolder.mTipTv.setText("");
            }

            if(!TextUtils.isEmpty(mItemInfo.primaryTitle)){
                menuHolder.mTitleTv.setText(mItemInfo.primaryTitle);
            }else{
                menuHolder.mTitleTv.setText("");
            }

            // The resource id is passed on unchecked, so the info must carry a valid drawable id.
            menuHolder.mIconImg.setImageResource(mItemInfo.iconRes);

            menuHolder.itemView.setOnClickListener(mOnClickListener);
        }
    }

    private class MenuHolder extends ViewHolder{

        ImageView mIconImg;
        TextView mTitleTv;
        TextView mTipTv;

        MenuHolder(View view) {
            super(view);
            mIconImg = (ImageView) view.findViewById(R.id.icon_img);
            mTitleTv = (TextView) view.findViewById(R.id.title_tv);
            mTipTv = (TextView) view.findViewById(R.id.tip_tv);
        }
    }
}
