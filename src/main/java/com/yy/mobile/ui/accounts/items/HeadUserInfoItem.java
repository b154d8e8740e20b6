/*
 * Supplies the user-info header row for the shared list framework. createViewHolder inflates
 * user_center_me_header into a holder that looks up no child views. updateHolder runs the base
 * binding and then keeps the holder.
 */
package com.yy.mobile.ui.accounts.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

public class HeadUserInfoItem extends BaseListItem {

    private HeadUserHolder mHolder;

    public HeadUserInfoItem(Context context,int type) {
        super(context, type);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_center_me_header,parent,false);
        HeadUserHolder headUserHolder = new HeadUserHolder(view);

        return headUserHolder;
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int state) {
        super.updateHolder(holder, position, state);

        // Replaced on each bind, so it refers to the holder that last displayed this row.
        mHolder = (HeadUserHolder) holder;
    }

    private class HeadUserHolder extends ViewHolder{

        public HeadUserHolder(View view) {
            super(view);
        }

    }
}
