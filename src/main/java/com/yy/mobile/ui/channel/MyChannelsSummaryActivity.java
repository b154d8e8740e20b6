/*
 * Routed screen that only hosts a MyChannelSummaryFragment: onCreate sets the layout first, since
 * the container it replaces into must exist, then commits a fresh fragment.
 */
package com.yy.mobile.ui.channel;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.home.square.MyChannelSummaryFragment;

@Route(path = "/GVJump/Jump/user/my_channels")
public class MyChannelsSummaryActivity extends BaseActivity {
    private MyChannelSummaryFragment mFragment;

    private void initFragment() {
        mFragment = MyChannelSummaryFragment.newInstance();
        // replace removes any fragment already in the container; commitAllowingStateLoss lets this
        // run even after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mFragment, "MyChannelFragmentTag")
                .commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_channels);
        initFragment();
    }

}
