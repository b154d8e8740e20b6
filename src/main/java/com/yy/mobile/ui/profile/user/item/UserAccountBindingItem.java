/*
 * Wraps a prepared UserAccountViewModel as a list row: getData hands back that same instance on
 * every call, alongside the account layout and a plain view holder.
 */
package com.yy.mobile.ui.profile.user.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.profile.user.UserInfoBindingListItem;

/**
 * 账户ViewModel
 */
public class UserAccountBindingItem implements UserInfoBindingListItem<UserAccountViewModel, RecyclerView.ViewHolder> {
    /**
     * Supplied by the caller and never replaced, so the row always binds this one instance.
     */
    private UserAccountViewModel mViewModel;

    public UserAccountBindingItem(UserAccountViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        // Empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public UserAccountViewModel getData() {
        return mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_userinfo_account;
    }

    @Override
    public int getVariableId() {
        return 19;
    }

    @Override
    public int getViewType() {
        return 9;
    }
}
