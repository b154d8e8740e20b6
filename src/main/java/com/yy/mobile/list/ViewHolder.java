package com.yy.mobile.list;

import android.view.View;

/**
 * Holds the row view of a list item; subclasses keep the child views they bind.
 */
public class ViewHolder {

    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
