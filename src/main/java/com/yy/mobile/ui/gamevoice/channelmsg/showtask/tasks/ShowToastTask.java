/*
 * Keeps one message and shows it as a short toast when show is called.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks;

import android.widget.Toast;

import com.yy.mobile.ui.utils.SingleToastUtil;

/**
 * toast展示的实现类
 **/
public class ShowToastTask {
    private String mContent;

    public ShowToastTask(String content) {
        mContent = content;
    }

    public void show() {
        SingleToastUtil.showToast(mContent,Toast.LENGTH_SHORT);
    }
}
