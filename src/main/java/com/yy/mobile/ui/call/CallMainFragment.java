package com.yy.mobile.ui.call;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yy.mobile.ui.BaseFragment;

/**
 * The first page of the call entrance: start random matching or look at the call history, each
 * shown by CallEntranceActivity in place of this page.
 */
public class CallMainFragment extends BaseFragment {

    public static CallMainFragment newInstance(Bundle bundle) {
        CallMainFragment fragment = new CallMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(entry(root, "开始匹配", Color.parseColor("#FF8A00"), CallEntranceActivity.FRAGMENT_CALL_MATCH));
        root.addView(entry(root, "通话记录", Color.parseColor("#5B6BFF"), CallEntranceActivity.FRAGMENT_CALL_HISTORY));
        return root;
    }

    private TextView entry(ViewGroup parent, String text, int color, int fragment) {
        int padding = (int) (14 * parent.getResources().getDisplayMetrics().density);
        TextView entry = new TextView(parent.getContext());
        entry.setText(text);
        entry.setTextColor(Color.WHITE);
        entry.setBackgroundColor(color);
        entry.setGravity(Gravity.CENTER);
        entry.setPadding(padding * 2, padding, padding * 2, padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        entry.setLayoutParams(params);
        entry.setOnClickListener(v -> {
            if (getActivity() instanceof CallEntranceActivity) {
                ((CallEntranceActivity) getActivity()).changeFragment(fragment, true);
            }
        });
        return entry;
    }
}
