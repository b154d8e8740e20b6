/*
 * Contract for a screen that pages through image urls from a start index, toggles a report button
 * and receives image changes.
 */
package com.yy.mobile.ui.im.chat;

import com.yy.mobile.ui.IActivityView;

import java.util.ArrayList;

/**
 * 图片预览
 */
public interface IPhotoViewPagerDisplayView extends IActivityView {

    public void initPager(ArrayList<String> urls, int position);

    void showReportBtn(boolean show);

    void onImageChange(String url, String progress);
}
