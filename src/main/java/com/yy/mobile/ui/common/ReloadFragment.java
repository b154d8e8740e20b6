package com.yy.mobile.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.zhuiyin.R;

/**
 * Status page shown when loading failed: an icon and a text; a tap runs the listener to retry.
 */
public class ReloadFragment extends AbsStatusFragment {
    private static final String KEY_ICON = "KEY_ICON";
    private static final String KEY_TEXT = "KEY_TEXT";

    public static ReloadFragment newInstance() {
        return newInstance(0, 0);
    }

    public static ReloadFragment newInstance(int iconRes, int textRes) {
        ReloadFragment fragment = new ReloadFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ICON, iconRes);
        args.putInt(KEY_TEXT, textRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int iconRes = args == null ? 0 : args.getInt(KEY_ICON);
        int textRes = args == null ? 0 : args.getInt(KEY_TEXT);
        View v = StatusViews.build(inflater.getContext(), false, iconRes, getString(textRes > 0 ? textRes : R.string.str_click_to_reload));
        v.setOnClickListener(view -> {
            if (mLoadListener != null) {
                mLoadListener.onClick(view);
            }
        });
        return v;
    }
}
