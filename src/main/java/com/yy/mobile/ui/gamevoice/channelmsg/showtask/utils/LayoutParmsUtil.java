/*
 * Turns a whole-number percentage into pixels of the parent's current width or height. For
 * example, 25 percent of a 1080-pixel width gives 270. The result is cut toward zero, and a parent
 * that has not been laid out yet has size 0, so every call then returns 0.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.showtask.utils;

import android.view.ViewGroup;

/**
 * 计算大小ViewGroup中尺寸
 **/
public class LayoutParmsUtil {
    /**
     * 根据百分比计算View的横坐标
     */
    public static int getX(int PaddingPercent, ViewGroup parentsView) {
        // getX and getWidth share the same formula, so a start offset and a width use the same
        // scale.
        return (int) (parentsView.getWidth() * (PaddingPercent / 100f));
    }

    /**
     * 根据百分比计算View的纵坐标
     */
    public static int getY(int PaddingPercent, ViewGroup parentsView) {
        return (int) (parentsView.getHeight() * ((float) PaddingPercent / 100f));
    }

    /**
     * 根据百分比计算View的宽度
     */
    public static int getWidth(int widthPercent, ViewGroup parentsView) {
        return (int) (parentsView.getWidth() * (widthPercent / 100f));
    }

    /**
     * 根据百分比计算View的高度
     */
    public static int getHeight(int heightPercent, ViewGroup parentsView) {
        return (int) (parentsView.getHeight() * (heightPercent / 100f));
    }
}
