package com.yy.mobile.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.update.AppUpdateProxy;
import com.yy.mobile.ui.utils.NavigationUtils;

/** The settings page: check for a new version, open the about page and the blacklist. */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        Button update = new Button(this);
        update.setText("检查更新");
        update.setOnClickListener(v -> AppUpdateProxy.INSTANCE.checkForUpdate(this, true));
        list.addView(update);
        Button about = new Button(this);
        about.setText("关于");
        about.setOnClickListener(v -> NavigationUtils.toAbout(this));
        list.addView(about);
        Button blacklist = new Button(this);
        blacklist.setText("黑名单");
        blacklist.setOnClickListener(v -> startActivity(new Intent(this, BlacklistActivity.class)));
        list.addView(blacklist);
        setContentView(list);
    }
}
