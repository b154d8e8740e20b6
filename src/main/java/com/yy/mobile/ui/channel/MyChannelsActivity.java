/*
 * Shows the channel list for one user whose id arrives as the string route parameter uid. onCreate
 * parses that id, titles the bar with a fixed label when it equals the signed-in user's id and
 * with a string resource otherwise, makes the back button finish the activity, and then puts a
 * UserChannelTabFragment for that id into the container.
 */
package com.yy.mobile.ui.channel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.profile.user.UserChannelTabFragment;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

@Route(path = "/GVJump/Jump/user/member_channels")
public class MyChannelsActivity extends BaseActivity {
    private SimpleTitleBar mTitleBar;
    private UserChannelTabFragment mFragment;

    @Autowired(name = "uid")
    public String uid;

    private void initFragment(long uid) {
        mFragment = (UserChannelTabFragment) UserChannelTabFragment.getInstance(uid, false);
        // replace drops any fragment already in the container, and commitAllowingStateLoss lets
        // the commit run even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment, UserChannelTabFragment.class.getName()).commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_activity_wrapper);
        // Stays 0 when uid is null or not a decimal long, because parseLong then throws and the
        // error is only logged; the title check and the fragment then both use 0.
        long userId = 0;
        try {
            userId = Long.parseLong(uid);
        } catch (Exception e) {
            MLog.error("MyChannelsActivity", "userId error", e);
        }

        mTitleBar = (SimpleTitleBar) findViewById(R.id.common_title_bar);
        boolean isMine = userId == CoreManager.getAuthCore().getUserId();
        String title = isMine ? "入会频道" : getString(R.string.gamevoice_his_mobile_channel);
        mTitleBar.setTitlte(title, Color.BLACK);
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initFragment(userId);
    }

}
