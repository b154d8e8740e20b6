/*
 * Describes the list row shown when no channel is bound: it supplies that row's layout, a plain
 * view holder and an empty NoChannelViewModel for binding, and keeps no state of its own.
 */
package com.yy.mobile.ui.profile.user.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.profile.user.UserInfoBindingListItem;

public class NoChannelBindingItem implements UserInfoBindingListItem<NoChannelViewModel, RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
       // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed just to
       // wrap the inflated view.
       return new RecyclerView.ViewHolder(view){
           // 未绑定频道
       };
    }

    @Override
    public NoChannelViewModel getData() {
        return new NoChannelViewModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_no_channel_bind;
    }

    @Override
    public int getVariableId() {
        return 17;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
