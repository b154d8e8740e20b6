/*
 * Click listener that opens the login screen using the context of the BaseFragment it was built
 * for; BaseFragment attaches it to its no-login page.
 */
package com.yy.mobile.ui;

import android.view.View;

import com.yy.mobile.ui.utils.NavigationUtils;

class FragmentLoginClickListener implements View.OnClickListener {

    final BaseFragment fragment;

    FragmentLoginClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NavigationUtils.toLogin(fragment.getContext(), true, false);
    }
}
