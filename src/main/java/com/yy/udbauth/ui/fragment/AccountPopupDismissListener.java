/*
 * Restores the expand icon on LoginFragment's account button when the account popup closes. This
 * undoes the shrink icon that showAccountList sets when it opens the popup.
 */
package com.yy.udbauth.ui.fragment;

import android.widget.PopupWindow;

import com.yy.android.udbauth_ui.R;

class AccountPopupDismissListener implements PopupWindow.OnDismissListener {

    final LoginFragment fragment;

    AccountPopupDismissListener(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onDismiss() {
        fragment.showAccountsButton.setImageResource(R.drawable.ua_ic_stretch);
    }
}
