/*
 * Deletes a saved account from the login dropdown. It removes the account from AccountStore,
 * closes the popup, then reloads the username field.
 */
package com.yy.udbauth.ui.fragment;

import com.yy.udbauth.ui.adapter.AccountAdapter;
import com.yy.udbauth.ui.tools.AccountStore;

class AccountSelectedCallback implements AccountAdapter.DeleteListener {

    final LoginFragment fragment;

    AccountSelectedCallback(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onAccountDelete(String accountname) {
        AccountStore.removeAccount(fragment.getContext(), accountname);
        fragment.accountPopup.dismiss();
        // Reloading puts the first remaining account in the username field, or hides the dropdown
        // button when no accounts remain.
        fragment.loadSavedAccount();
    }
}
