/*
 * When the dialog is cancelled, drops the pending password-check context and reports a MODIFY_PWD
 * cancel to AuthCallbackProxy. The fragment is then closed, in that order.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

import com.yy.udbauth.ui.AuthCallbackProxy;
import com.yy.udbauth.ui.tools.OpreateType;

class ModifyPwdCancelListener implements DialogInterface.OnCancelListener {
    final ModifyPasswordFragment fragment;

    ModifyPwdCancelListener(ModifyPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.fragment.checkModPwdContext = null;
        AuthCallbackProxy.notifyCancel(OpreateType.MODIFY_PWD);
        this.fragment.finish();
    }
}
