package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.zhuiyin.R;

/**
 * Status page shown when there is nothing to show: an icon and a text; a tap runs the listener.
 */
public class NoDataFragment extends AbsStatusFragment {
    private static final String KEY_ICON = "KEY_ICON";
    private static final String KEY_TEXT = "KEY_TEXT";

    public static NoDataFragment newInstance() {
        return new NoDataFragment();
    }

    public static NoDataFragment newInstance(int iconRes, String text) {
        NoDataFragment fragment = new NoDataFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ICON, iconRes);
        args.putString(KEY_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int iconRes = args == null ? 0 : args.getInt(KEY_ICON);
        String text = args == null ? null : args.getString(KEY_TEXT);
        View v = StatusViews.build(inflater.getContext(), false, iconRes, text != null ? text : getString(R.string.str_no_data));
        v.setOnClickListener(view -> {
            if (mLoadListener != null) {
                mLoadListener.onClick(view);
            }
        });
        return v;
    }
}
