/*
 * Answers WebView file-chooser requests for images by showing a popup with local-pictures, camera
 * and cancel choices, and keeps the WebView's pending ValueCallback in mFileCallBack until it is
 * answered. A new request first answers any still-pending callback with null. The picked image is
 * not handled here: the result must come back through onReceiveValue, while the cancel button and
 * a cancelled dialog answer null through cancel. Both clear the field after answering, so each
 * pending callback is answered once through them.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.PhotoUtils;
import com.yy.mobile.ui.widget.dialog.ButtonItem;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class ImageFileCallbackIml implements IFileCallBack {

    public static String TAG = "ImageFileCallbackIml";

    /**
     * Null whenever no chooser request is waiting for an answer.
     */
    private ValueCallback<Uri[]> mFileCallBack;
    DialogManager mDialogManager;

    public ImageFileCallbackIml(DialogManager dialogManager) {
        mDialogManager = dialogManager;
    }

    private void showSelectImageItemsWithoutHandle() {
        // 相册
        List<ButtonItem> listItems = new ArrayList<ButtonItem>(2);
        listItems.add(new ButtonItem(mDialogManager.getContext().getString(R.string.str_local_pictures),
                new ButtonItem.OnClickListener() {
                    @Override
                    public void onClick() {
                        MLog.info(this, "takePhoto ");
                        // Both buttons check the activity before casting the dialog's context to
                        // Activity for PhotoUtils.takePhoto.
                        if (mDialogManager.checkActivityValid()) {
                            PhotoUtils.takePhoto((Activity) (mDialogManager.getContext()), 0x29A,
                                    2, 1);
                        } else {
                            MLog.warn(TAG, "showSelectImageItems activity is invalid...");
                        }
                    }
                }));

        // 拍照
        listItems.add(new ButtonItem(mDialogManager.getContext().getString(R.string.str_open_camera), () -> {
            if (mDialogManager.checkActivityValid()) {
                PhotoUtils.takePhoto((Activity) (mDialogManager.getContext()), 0x29B, 1, 1);
            } else {
                MLog.warn(TAG, "showSelectImageItems activity is invalid...");
            }
        }));

        // 放弃
        ButtonItem cancelButtonItem = new ButtonItem(mDialogManager.getContext().getString(R.string.str_cancel), () -> cancel());
        Dialog dlg = mDialogManager.showCommonPopupDialog(null, listItems, cancelButtonItem);
        // A null dialog leaves only the cancel button to call cancel().
        if(dlg != null) {
            // Cancelling the dialog, for example with the back button, answers the page with null
            // just as the cancel button does.
            dlg.setOnCancelListener(dialog -> cancel());
        }

    }

    public void cancel() {
        if (mFileCallBack != null) {
            mFileCallBack.onReceiveValue(null);
            mFileCallBack = null;
        }
    }

    /**
     * Exposes the pending callback, or null when none is waiting.
     */
    public ValueCallback<Uri[]> getFileCallBack() {
        return mFileCallBack;
    }

    public void onReceiveValue(Uri[] uriArray) {
        if (mFileCallBack != null) {
            mFileCallBack.onReceiveValue(uriArray);
            mFileCallBack = null;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // 释放上一次未完成的回调
        if (mFileCallBack != null) {
            mFileCallBack.onReceiveValue(null);
            mFileCallBack = null;
        }
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null &&
                fileChooserParams.getAcceptTypes().length > 0) {
            String[] mimeTypes = fileChooserParams.getAcceptTypes();
            if(mimeTypes != null) {
                int k = 0;
                for(int j = mimeTypes.length; k < j; k++) {
                    MLog.info(this, "FileChooserParams AcceptTypes item = "  + mimeTypes[k]);
                }
                if ("image/*".equals(mimeTypes[0])) {
                    showSelectImageItemsWithoutHandle();
                    // Stored only after the popup is shown; its buttons act later and read this
                    // field.
                    mFileCallBack = filePathCallback;
                }
            }
        }
        // Always true; when no image chooser was offered the callback is answered with null at
        // once so WebView does not keep waiting.
        if (mFileCallBack != filePathCallback && filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        return true;
    }

    /**
     * Replaces the pending callback without answering the old one.
     */
    public void setFileCallBack(ValueCallback<Uri[]> fileCallBack) {
        mFileCallBack = fileCallBack;
    }
}
