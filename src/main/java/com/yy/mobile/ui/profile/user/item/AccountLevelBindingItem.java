/*
 * Adapts an AccountLevelViewModel into a data-bound list row: it supplies the row layout, a fixed
 * binding variable id of 19, a plain holder with no behaviour of its own, and view type 11 so the
 * host list can tell this row from the other profile items.
 */
package com.yy.mobile.ui.profile.user.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.profile.user.UserInfoBindingListItem;

/**
 * @description : 用户资产等级
 */
public class AccountLevelBindingItem implements UserInfoBindingListItem<AccountLevelViewModel, RecyclerView.ViewHolder> {

    AccountLevelViewModel mAccountLevelViewModel;

    public AccountLevelBindingItem(AccountLevelViewModel viewModel) {
        this.mAccountLevelViewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_account_level;
    }

    @Override
    public int getVariableId() {
        return 19;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        // Anonymous subclass because RecyclerView.ViewHolder is abstract; the layout's binding
        // does all the view work.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public AccountLevelViewModel getData() {
        return mAccountLevelViewModel;
    }


    @Override
    public int getViewType() {
        return 11;
    }
}
