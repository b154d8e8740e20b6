package com.yy.mobile.ui.contacts.items;

import android.widget.ImageView;

/**
 * The data for the item in the contacts list.
 */
public interface IContactsItemData {
    String getTitle();
    /**
     * Implementations load the image into the given view themselves.
     */
    void showLogo(ImageView view);
}
