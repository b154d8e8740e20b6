/*
 * Lets each profile list row supply its own view type, layout, binding variable id, holder and
 * data to UserInfoBindingAdapter.
 */
package com.yy.mobile.ui.profile.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description RecyclerView 相应item接口
 */
public interface UserInfoBindingListItem<T,H extends RecyclerView.ViewHolder> {

    int getViewType();
    int getLayoutId();
    int getVariableId();
    H getViewHolder(View view);

    T getData();

}
