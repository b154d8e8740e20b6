/*
 * Closes the share-link dialog, hiding the soft keyboard from the dialog's focused view first,
 * while the dialog is still showing.
 */
package com.yy.mobile.ui.gamevoice;

import android.view.View;

import com.yy.mobile.util.ImeUtil;

class SendLinkDialogDismissListener implements View.OnClickListener {

    final BaseChannelFragment fragment;

    SendLinkDialogDismissListener(BaseChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ImeUtil.hideIME(fragment.getActivity(), fragment.mSendLinkDialog.getCurrentFocus());
        fragment.mSendLinkDialog.dismiss();
    }
}
