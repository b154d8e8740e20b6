/*
 * Dialog button handler that finishes the registration fragment when its dialog button is pressed.
 */
package com.yy.udbauth.ui.fragment;

import android.content.DialogInterface;

class RegisterExitListener implements DialogInterface.OnClickListener {

    final RegisterFragment fragment;

    RegisterExitListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.finish();
    }
}
