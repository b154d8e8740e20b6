/*
 * A mutable menu entry pairing a title with a click callback. Both fields are public and can be
 * replaced after construction, and nothing here invokes the listener.
 */
package com.garvato.business.channel;

/**
 * 菜单项，包含标题和点击回调
 */
public class ListMenuItem {

    public String mTitle;
    public MenuClickListener mClickListener;

    public ListMenuItem(String title, MenuClickListener clickListener) {
        mTitle = title;
        mClickListener = clickListener;
    }

    public void setOnClickListener(MenuClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * 菜单点击事件回调
     */
    public interface MenuClickListener {
        void onClick();
    }

}
