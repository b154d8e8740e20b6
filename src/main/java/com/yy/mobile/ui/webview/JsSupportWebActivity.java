/*
 * Hosts a WebViewFragment in a screen reached through ARouter. The screen URL-decodes the injected
 * url and adds it, with fixed page settings, to the intent's extras bundle. That bundle becomes
 * the fragment's arguments. Activity results and back presses are forwarded to the fragment, so
 * the page handles them itself.
 */
package com.yy.mobile.ui.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.util.FP;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

@Route(path = "/GVJump/Jump/jsweb")
public class JsSupportWebActivity extends BaseActivity {

    /**
     * Set from the intent extra named url before onCreate reads it. It stays encoded until
     * onCreate decodes it.
     */
    @Autowired(name = "url")
    public String mUrl;
    private WebViewFragment mNewWebViewFragment;

    /**
     * The empty override means this screen skips the base class's relogin check.
     */
    @Override
    public void checkIfNeedReLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_web_view);
        if (getIntent() != null) {
            // The intent's own extras become the fragment arguments, so every other extra the
            // caller passed reaches the fragment as well.
            Bundle bundle = getIntent().getExtras();
            if (!FP.empty(mUrl)) {
                try {
                    mUrl = URLDecoder.decode(mUrl, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                bundle.putString("yyweburl", mUrl);
                bundle.putInt("webviewFeature", 9);
                bundle.putBoolean("webRefresh", false);
            }
            mNewWebViewFragment = WebViewFragment.getInstance(bundle);
            // commitAllowingStateLoss lets the replace run even after state has been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.rl_container, mNewWebViewFragment).commitAllowingStateLoss();
        }
        if (getIntent() != null && getIntent().getBooleanExtra("help_suggest", false)) {
            AndroidBug5497Workaround.assistActivity(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != mNewWebViewFragment) {
            mNewWebViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed once the fragment exists, and onClickBack decides what happens.
        // Other keys return false without reaching super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != mNewWebViewFragment) {
                mNewWebViewFragment.onClickBack();
                return true;
            }
        }
        return false;
    }
}
