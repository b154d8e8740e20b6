/*
 * Fragment showing a network error layout with a clickable root view. Clicks go to
 * ErrorClickListener, which checks the network and then calls this fragment's mLoadListener.
 */
package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.zhuiyin.R;

public class NetworkErrorFragment extends AbsStatusFragment {

    /**
     * Created during field initialization with this fragment, so it already exists when
     * onCreateView attaches it.
     */
    private View.OnClickListener mSelfListener = new ErrorClickListener(this);


    public static NetworkErrorFragment newInstance() {
        return new NetworkErrorFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_network_error, container, false);
        v.setOnClickListener(mSelfListener);
        return v;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
