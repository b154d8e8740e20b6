/*
 * Hosts a FavorGameFragment in the fragment_layout container; the commit allows state loss, so it
 * does not throw when the state has already been saved.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.os.Bundle;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;

public class TempActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, new FavorGameFragment()).commitAllowingStateLoss();

    }
}
