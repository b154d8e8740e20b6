/*
 * Wraps a UserInChannelInfoViewModel as a data-bound list row whose layout id and binding variable
 * id come from the caller rather than being fixed here, which lets callers choose the layout. The
 * view type is always 1, and the holder is an empty ViewHolder.
 */
package com.yy.mobile.ui.profile.user.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.ui.profile.user.UserInfoBindingListItem;

/**
 * @description : 所在群组
 */
public class InChannelBindingItem implements UserInfoBindingListItem<UserInChannelInfoViewModel, RecyclerView.ViewHolder> {


    private int mLayoutId;
    private int mVariableId;
    private UserInChannelInfoViewModel mViewModel;

    /**
     * All three values are stored as given; nothing here checks that the layout declares the
     * variable.
     */
    public InChannelBindingItem(int layoutId,
                                int variableId,
                                UserInChannelInfoViewModel viewModel) {
        this.mLayoutId = layoutId;
        this.mVariableId = variableId;
        this.mViewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return mLayoutId;
    }

    @Override
    public int getVariableId() {
        return mVariableId;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public UserInChannelInfoViewModel getData() {
        return mViewModel;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
