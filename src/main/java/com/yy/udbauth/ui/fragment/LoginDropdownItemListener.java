/*
 * Fills the login form from a saved account picked in the dropdown; the row position indexes
 * fragment.accountNames directly.
 */
package com.yy.udbauth.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener to the dropdown list with the account names.
 */
class LoginDropdownItemListener implements AdapterView.OnItemClickListener {
    final LoginFragment fragment;

    LoginDropdownItemListener(LoginFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.usernameInput.setText(fragment.accountNames.get(position));
        // The old password is cleared so it is not paired with the newly chosen name.
        fragment.passwordInput.setText("");
        fragment.accountPopup.dismiss();
    }
}
