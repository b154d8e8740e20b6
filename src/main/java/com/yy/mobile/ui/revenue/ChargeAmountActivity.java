/*
 * Screen that shows a title bar with a back button and hosts ChargeAmountFragment in its
 * container; launch builds the intent and passes it to NavigationUtils to start the screen.
 */
package com.yy.mobile.ui.revenue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;

public class ChargeAmountActivity extends BaseActivity {

    public static final String TAG = "ChargeAmountActivity";

    private SimpleTitleBar mTitleBar;

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.top_bar);
        mTitleBar.setTitlte(getString(R.string.money_account));
        // The back button only finishes this activity.
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeAmountActivity.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_amount);

        initTitleBar();

        // The fragment is added under TAG so it can be found by that tag later;
        // commitAllowingStateLoss avoids an exception if state was already saved, though the
        // transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(com.ixnofen.R.id.container, ChargeAmountFragment.getInstance(), TAG).commitAllowingStateLoss();
    }

    public static final void launch(Context context) {
        Intent intent = new Intent(context, ChargeAmountActivity.class);
        NavigationUtils.slideStartActivity(context, intent);
    }
}
