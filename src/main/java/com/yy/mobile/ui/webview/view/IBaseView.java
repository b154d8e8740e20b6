/*
 * View hooks shared by web screens: a dialog manager and a main-thread handler.
 */
package com.yy.mobile.ui.webview.view;

import android.os.Handler;

import com.yy.mobile.ui.widget.dialog.DialogManager;

public interface IBaseView {

    public DialogManager getDialogLinkManager();
    public Handler getMainHandler();

}
