/*
 * RecyclerView view holder that only passes its item view to the superclass.
 */
package com.yy.mobile.ui.accounts.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseUserHolder extends RecyclerView.ViewHolder{

    public BaseUserHolder(View itemView) {
        super(itemView);
    }
}
