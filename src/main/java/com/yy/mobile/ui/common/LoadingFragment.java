package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.zhuiyin.R;

/**
 * Status page shown while the content loads: a progress bar and a text.
 */
public class LoadingFragment extends AbsStatusFragment {
    private static final String KEY_ICON = "KEY_ICON";
    private static final String KEY_TEXT = "KEY_TEXT";

    public static LoadingFragment newInstance() {
        return newInstance(0, 0);
    }

    public static LoadingFragment newInstance(int iconRes, int textRes) {
        LoadingFragment fragment = new LoadingFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ICON, iconRes);
        args.putInt(KEY_TEXT, textRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int textRes = args == null ? 0 : args.getInt(KEY_TEXT);
        return StatusViews.build(inflater.getContext(), true, 0, getString(textRes > 0 ? textRes : R.string.str_loading));
    }
}
