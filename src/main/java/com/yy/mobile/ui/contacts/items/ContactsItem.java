/*
 * Binds one contact row to an IContactsItemData source and forwards taps to a caller-supplied
 * listener. createViewHolder inflates the row layout and finds its icon and title views.
 * updateHolder fills the title, lets the data object draw the logo, and registers this item as the
 * row's click and long-click handler. A tap passes the data object, not the view, to the listener;
 * long presses are left unhandled.
 */
package com.yy.mobile.ui.contacts.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

/**
 * The item for each contacts list entry (except the sticky headers).
 */
public class ContactsItem extends BaseListItem implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Supplies both the text and the logo drawing for the row, and is the object passed back on a
     * tap.
     */
    private IContactsItemData mItemData;
    /**
     * May be null, in which case taps do nothing.
     */
    private OnClickListener mListener;

    public ContactsItem(Context context, IContactsItemData itemData, int dataIndex, OnClickListener listener) {
        super(context, dataIndex);
        mItemData = itemData;
        mListener = listener;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.contacts_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder holder, int dataIndex, int viewType) {
        super.updateHolder(holder, dataIndex, viewType);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.nameText.setText(mItemData.getTitle());
        // The data object loads the image into the view, so how the logo looks is decided by the
        // data class.
        mItemData.showLogo(myHolder.iconImg);
        // The handlers are set again on every bind because a holder may be reused for another
        // item, and this makes the handlers point at the item now bound.
        myHolder.itemView.setOnClickListener(this);
        myHolder.itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClick(mItemData);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so it has no effect here.
        return false;
    }

    private static class MyHolder extends ViewHolder {
        ImageView iconImg;
        TextView nameText;

        public MyHolder(View view) {
            super(view);
            iconImg = (ImageView) view.findViewById(com.lib_zxing.R.id.icon);
            nameText = (TextView) view.findViewById(R.id.primaryTitle);
        }
    }

    /**
     * Receives the tapped row's data, so callers can tell contacts apart without looking up views.
     */
    public interface OnClickListener {
        void onClick(IContactsItemData info);
    }
}
