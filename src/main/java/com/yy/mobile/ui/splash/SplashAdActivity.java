package com.yy.mobile.ui.splash;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.garvato.common.core.CoreManager;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;

/**
 * The start-up ad: the downloaded image (EXTRA_IMG_PATH) for a few seconds, then the main page (or
 * login when nobody is logged in). A tap on the image opens the ad's link (EXTRA_LINK_URL) in the
 * main page's web view.
 */
public class SplashAdActivity extends BaseActivity {
    public static final String EXTRA_IMG_PATH = "EXTRA_IMG_PATH";
    public static final String EXTRA_LINK_URL = "EXTRA_LINK_URL";
    public static final String EXTRA_NAME_URL = "EXTRA_NAME_URL";
    private static final long SHOW_TIME = 3000L;

    private boolean mLeft;
    private final Runnable mNextTask = () -> next(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String path = getIntent().getStringExtra(EXTRA_IMG_PATH);
        if (!TextUtils.isEmpty(path)) {
            image.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        String link = getIntent().getStringExtra(EXTRA_LINK_URL);
        if (!TextUtils.isEmpty(link)) {
            image.setOnClickListener(v -> next(link));
        }
        setContentView(image);
        getHandler().postDelayed(mNextTask, SHOW_TIME);
    }

    private void next(String url) {
        if (mLeft) {
            return;
        }
        mLeft = true;
        getHandler().removeCallbacks(mNextTask);
        if (!CoreManager.getAuthCore().isLoginOrAutoLogin()) {
            NavigationUtils.toLogin(this, true);
        } else if (url != null) {
            NavigationUtils.toMain(this, url);
        } else {
            NavigationUtils.toMain(this);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The ad cannot be skipped back to the splash, which has finished.
    }
}
