/*
 * Standalone screen for call history. launch opens it with a slide transition, and onCreate sets
 * the layout, makes the title bar's left button finish the activity, and places a
 * CallHistoryFragment in the container with the "show_title" argument set to false.
 */
package com.yy.mobile.ui.call;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.ixnofen.R;

/**
 * 历史连麦
 */
public class CallHistoryActivity extends BaseActivity {
    private SimpleTitleBar mTitleBar;

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.simple_title_bar);
        mTitleBar.setLeftBtn(R.drawable.nav_back_b, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title text is set here on this activity's own title bar.
        mTitleBar.setTitlte("连麦历史");
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, CallHistoryActivity.class);
        NavigationUtils.slideStartActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.almefen.zhuiyin.R.layout.activity_call_history);
        initTitleBar();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle data = new Bundle();
        // Passed to the fragment so it does not show a title, because this activity's bar already
        // shows one.
        data.putBoolean("show_title", false);
        // A plain commit is used here because onCreate runs before any state is saved.
        fragmentManager.beginTransaction()
            .replace(com.almefen.zhuiyin.R.id.call_history_container, CallHistoryFragment.newInstance(data))
            .commit();
    }
}
