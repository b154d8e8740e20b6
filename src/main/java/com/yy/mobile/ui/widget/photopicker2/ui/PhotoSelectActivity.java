/*
 * Hosts the Boxing photo picker UI in a PhotoSelectFragment and hands the pick result back to the
 * caller. onCreateBoxingView finds or creates the fragment and stores it in mPickerFragment, which
 * onCreate then passes the current Boxing config. Finishing and cancelling both set RESULT_OK and
 * close the activity.
 */
package com.yy.mobile.ui.widget.photopicker2.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bilibili.boxing.AbsBoxingActivity;
import com.bilibili.boxing.AbsBoxingViewFragment;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.almefen.zhuiyin.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectActivity extends AbsBoxingActivity {
    private PhotoSelectFragment mPickerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_photo_select_activity);
        // mPickerFragment is only assigned in onCreateBoxingView, so that method must have run
        // before this line or it throws.
        mPickerFragment.setPickerConfig(getBoxingConfig());
    }

    @Override
    @NonNull
    public AbsBoxingViewFragment onCreateBoxingView(ArrayList<BaseMedia> medias) {
        // Reusing a fragment found by tag, such as one restored after recreation, avoids adding a
        // second copy.
        mPickerFragment = (PhotoSelectFragment) getSupportFragmentManager().findFragmentByTag(PhotoSelectFragment.TAG);
        if(mPickerFragment == null) {
            // Only a newly created fragment receives the medias list.
            mPickerFragment = (PhotoSelectFragment) PhotoSelectFragment.newInstance().setSelectedBundle(medias);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.web_content, mPickerFragment, PhotoSelectFragment.TAG).commit();
        }
        return mPickerFragment;
    }

    @Override
    public void onBoxingFinish(Intent intent, @Nullable List<BaseMedia> medias) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns RESULT_OK with no data intent, so the caller gets null data.
     */
    public void cancelSelect() {
        setResult(RESULT_OK);
        finish();
    }
}
