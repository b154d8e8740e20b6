/*
 * Handles clicks on the network error view, checking that the network is strictly available before
 * handing the click to the owning fragment.
 */
package com.yy.mobile.ui.common;

import android.view.View;

import com.yy.mobile.util.NetworkUtils;

class ErrorClickListener implements View.OnClickListener {


    final NetworkErrorFragment fragment;

    ErrorClickListener(NetworkErrorFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        if(!NetworkUtils.isNetworkStrictlyAvailable(fragment.getActivity())) {
            fragment.checkNetToast();
            return;
        }
        View.OnClickListener listener;
        // A null load listener means the click is ignored.
        if ((listener = fragment.mLoadListener) != null) {
            listener.onClick(v);
        }
    }

}
