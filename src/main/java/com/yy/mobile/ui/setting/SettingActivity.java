package com.yy.mobile.ui.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.update.AppUpdateProxy;
import com.yy.mobile.ui.utils.NavigationUtils;

/** The settings page: check for a new version and open the about page. */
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
        setContentView(list);
    }
}
