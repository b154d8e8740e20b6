package com.yy.mobile.ui.im.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.yy.mobile.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Full-screen photo viewer. Opened either with a list of image urls and the position to start at
 * (EXTRA_IMAGE_URLS, EXTRA_IMAGE_POSITION) or with one photo of a user's album (image_path).
 */
public class PhotoViewPagerDisplayActivity extends BaseActivity {
    public static final String EXTRA_IMAGE_URLS = "EXTRA_IMAGE_URLS";
    public static final String EXTRA_IMAGE_POSITION = "EXTRA_IMAGE_POSITION";
    public static final String EXTRA_IMAGE_PATH = "image_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        int position = getIntent().getIntExtra(EXTRA_IMAGE_POSITION, 0);
        if (urls == null) {
            urls = new ArrayList<>();
            String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
            if (!TextUtils.isEmpty(path)) {
                urls.add(path);
            }
            position = 0;
        }
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ImagePagerFragment.newInstance(urls, position))
                .commitAllowingStateLoss();
    }
}
