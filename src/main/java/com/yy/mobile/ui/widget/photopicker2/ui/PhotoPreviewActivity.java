/*
 * Full-screen pager that previews images and lets the user tick or untick them as selected, up to
 * a maximum count. onCreate binds the views, reads the selection, start position, album id and
 * config, builds the pager, then starts either showing the given selection or loading the album
 * page by page. Each loaded batch comes back through showMedia, which appends it to mImages, jumps
 * once to the start position and asks for the next page. Leaving by back or by the OK button
 * returns the selection list with RESULT_OK.
 */
package com.yy.mobile.ui.widget.photopicker2.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.widget.photopicker2.AbsBoxingViewActivity;
import com.yy.mobile.ui.widget.photopicker2.util.ResHelper;
import com.yy.mobile.ui.widget.photopicker2.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class PhotoPreviewActivity extends AbsBoxingViewActivity implements View.OnClickListener {

    public ProgressBar mProgressBar;
    private FrameLayout mToolbar;
    private ImageView mBackBtn;
    private Button mOkBtn;
    public HackyViewPager mGallery;
    private ArrayList<BaseMedia> mImages;
    private ImagesAdapter mAdapter;
    private ImageMedia mCurrentImageItem;
    private ArrayList<BaseMedia> mSelectedImages;
    private MenuItem mSelectedMenuItem;
    private int mTotalCount;
    private int mCurrentPage;

    /**
     * Index of the page to open on; startLoading clamps it to the last selected index when no
     * loading is done.
     */
    private int mStartPos;
    private String mAlbumId;
    private int mMaxCount;

    public static final String EXTRA_TYPE_BACK = "PhotoPreviewActivity.type_back";

    /**
     * Set once the pager has jumped to mStartPos, so later batches do not move the user back
     * there.
     */
    private boolean mFinishLoading;
    /**
     * Taken from the boxing config; when false, the pager shows only the passed-in selection and
     * nothing is loaded.
     */
    private boolean mNeedLoading;
    private boolean mNeedEdit;
    private ImageView mSelected;
    private int mPos;
    private boolean mNeedAllCount = true;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The calls below must keep this order: startLoading uses the views and adapter from
        // initView and the data from initData.
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_photo_preview_activity);

        createToolbar();
        initData();
        initView();
        startLoading();
    }


    private void createToolbar() {
        mToolbar = (FrameLayout) findViewById(R.id.nav_top_bar);
        mBackBtn = (ImageView) findViewById(R.id.photo_pick_preview_back);
        mBackBtn.setOnClickListener(this);
    }

    @Override
    public void startLoading() {
        // Preview of the current selection only: mImages already holds a copy of it, so the pager
        // can be shown at once.
        if (!mNeedLoading) {
            int size = mSelectedImages.size();
            if (size > 0) {
                // For example, with 3 selected items and a start position of 5, this clamps it to
                // 2.
                mStartPos = Math.min(mStartPos, size - 1);
                mCurrentImageItem = (ImageMedia) mSelectedImages.get(mStartPos);
            }
            mProgressBar.setVisibility(View.GONE);
            mGallery.setVisibility(View.VISIBLE);
            mAdapter.setMedias(mImages);
            // Position 0 is the pager's default, so the jump is only needed for later pages.
            if (mStartPos > 0 && mStartPos < mSelectedImages.size()) {
                mGallery.setCurrentItem(mStartPos, false);
            }
        } else {
            loadMedia(mAlbumId, mStartPos, mCurrentPage);
            mAdapter.setMedias(mImages);
        }
    }

    private void initData() {
        mSelectedImages = getSelectedImages();
        mAlbumId = getAlbumId();
        mStartPos = getStartPos();
        BoxingConfig config = com.bilibili.boxing.model.BoxingManager.getInstance().getBoxingConfig();
        if (config != null) {
            mNeedLoading = config.isNeedLoading();
            mNeedEdit = config.isNeedEdit();
        }

        mMaxCount = getMaxCount();
        mImages = new ArrayList<>();
        // With loading on, mImages starts empty and is filled batch by batch in showMedia.
        if (!mNeedLoading && mSelectedImages != null) {
            mImages.addAll(mSelectedImages);
        }
    }

    /**
     * Stores the second argument in mPos and passes the third, with the album id, to loadMedias.
     */
    private void loadMedia(String albumId, int page, int size) {
        mPos = page;
        loadMedias(size, albumId);
    }

    private void loadOtherPagesInAlbum(int count) {
        mTotalCount = count;
        // Keeps asking for pages while mCurrentPage is at most count / 1000; for a count of 2500
        // that limit is 2, so requests go on until mCurrentPage reaches 3.
        if (mCurrentPage <= mTotalCount / 1000) {
            mCurrentPage += 1;
            loadMedia(mAlbumId, mStartPos, mCurrentPage);
        }
    }

    @Override
    public void showMedia(@Nullable List<BaseMedia> medias, int pos) {
        // Empty results or a non-positive count end the paging chain here, because
        // loadOtherPagesInAlbum is not reached.
        if (medias == null || pos <= 0) {
            return;
        }
        // The adapter holds this same list, so appending and then notifying is enough to grow the
        // pager.
        mImages.addAll(medias);
        mAdapter.notifyDataSetChanged();
        checkSelectedMedia(mImages, mSelectedImages);
        setupGallery();
        initItemSelected();
        if (mToolbar != null && mNeedAllCount) {
            mNeedAllCount = false;
        }
        // The count passed in drives whether another page is requested.
        loadOtherPagesInAlbum(pos);
    }

    private void setupGallery() {
        int currentPos = mStartPos;
        if (mGallery == null || currentPos < 0) {
            return;
        }
        // If the start position is already loaded, jump there once and hide the spinner; if it is
        // still beyond the loaded items, keep the spinner. For example, a start of 150 with 100
        // items loaded shows the spinner until the next batch arrives.
        if (currentPos < mImages.size() && !mFinishLoading) {
            mGallery.setCurrentItem(mStartPos, false);
            mCurrentImageItem = (ImageMedia) mImages.get(currentPos);
            mProgressBar.setVisibility(View.GONE);
            mGallery.setVisibility(View.VISIBLE);
            mFinishLoading = true;
            invalidateOptionsMenu();
        } else if (currentPos >= mImages.size()) {
            mProgressBar.setVisibility(View.VISIBLE);
            mGallery.setVisibility(View.GONE);
        }
    }

    private void initItemSelected() {
        if (mCurrentImageItem != null) {
            setMenuIcon(mCurrentImageItem.isSelected());
        } else {
            setMenuIcon(false);
        }
    }

    private void initView() {
        mAdapter = new ImagesAdapter(getSupportFragmentManager());
        mOkBtn = (Button) this.findViewById(R.id.image_items_ok);
        mGallery = (HackyViewPager) findViewById(R.id.pager);
        mProgressBar = (ProgressBar) this.findViewById(R.id.loading);
        mSelected = (ImageView) this.findViewById(R.id.photo_pick_preview_check);
        mSelected.setOnClickListener(this);

        mGallery.setAdapter(mAdapter);
        mGallery.addOnPageChangeListener(new OnPagerChangeListener());

        // Without edit mode the select bar is hidden and the OK button gets no listener, so only
        // back can close the screen.
        if (!mNeedEdit) {
            this.findViewById(R.id.item_choose_layout).setVisibility(View.GONE);
        } else {
            setOkTextNumber();
            mOkBtn.setOnClickListener(this);
        }

    }
    
    @Override
    public void onBackPressed() {
        finishByBackPressed(true);
    }

    /**
     * Both exits return RESULT_OK; EXTRA_TYPE_BACK is true for back and false for the OK button,
     * so the caller can tell them apart.
     */
    private void finishByBackPressed(boolean isBack){
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("com.bilibili.boxing.Boxing.selected_media", mSelectedImages);
        intent.putExtra(EXTRA_TYPE_BACK, isBack);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setMenuIcon(boolean isChecked) {
        // The check icon only changes in edit mode.
        if (mNeedEdit) {
            mSelected.setImageDrawable(getResources().getDrawable(isChecked ? ResHelper.getMediaCheckedRes()
                    : ResHelper.getMediaUncheckedRes()));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mSelectedImages != null) {
            // Saved under the same key used for the result intent.
            outState.putParcelableArrayList("com.bilibili.boxing.Boxing.selected_media", mSelectedImages);
        }
        outState.putString("com.bilibili.boxing.Boxing.album_id", mAlbumId);
        super.onSaveInstanceState(outState);
    }

    private void cancelImage() {
        if (mSelectedImages.contains(mCurrentImageItem)) {
            mSelectedImages.remove(mCurrentImageItem);
        }
        mCurrentImageItem.setSelected(false);
    }

    private void onSelectedButtonClicked() {
        if (mCurrentImageItem == null) {
            return;
        }
        // The limit only blocks adding; an already selected item can always be unticked at the
        // limit.
        if (mSelectedImages.size() >= mMaxCount && !mCurrentImageItem.isSelected()) {
            Toast.makeText(BasicConfig.getInstance().getAppContext(), String.format(getString(R.string.str_photos_selected_limit), mMaxCount), Toast.LENGTH_SHORT).show();
            return;
        }
        if (mCurrentImageItem.isSelected()) {
            cancelImage();
        } else if (!mSelectedImages.contains(mCurrentImageItem)) {
            // Oversized GIFs are refused with a toast and stay unselected.
            if(mCurrentImageItem.isGifOverSize()){
                Toast.makeText(BasicConfig.getInstance().getAppContext(), "您选择的图片过大，请压缩后再发送", Toast.LENGTH_SHORT).show();
                return;
            }
            mCurrentImageItem.setSelected(true);
            mSelectedImages.add(mCurrentImageItem);
        }
        // Button text and icon are refreshed after each change so they match the selection list.
        setOkTextNumber();
        setMenuIcon(mCurrentImageItem.isSelected());
    }

    private void setOkTextNumber() {
        if (mNeedEdit) {
            int number = mSelectedImages.size();
            // The larger of count and limit is used so the shown total is never below the count,
            // for example 3 selected with a limit of 2 shows "3/3".
            int max = Math.max(mSelectedImages.size(), mMaxCount);
            mOkBtn.setText(String.format("%1$s/%2$s 确定", String.valueOf(number), String.valueOf(max)));
            // OK is disabled while nothing is selected.
            mOkBtn.setEnabled(number > 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_pick_preview_check:
                onSelectedButtonClicked();
                break;
            case R.id.image_items_ok:
                finishByBackPressed(false);
                break;
            // Routed through onBackPressed so the top-bar back icon returns the same result as the
            // system back key.
            case R.id.photo_pick_preview_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one preview fragment per position from a shared list reference, not a copy.
     */
    private class ImagesAdapter extends FragmentStatePagerAdapter {
        private ArrayList<BaseMedia> mMedias;

        ImagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PhotoPreviewFragment.newInstance((ImageMedia) mMedias.get(position));
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the pager shows no pages before setMedias is called.
            return mMedias == null ? 0 : mMedias.size();
        }

        public void setMedias(ArrayList<BaseMedia> medias) {
            mMedias = medias;
            notifyDataSetChanged();
        }
    }

    private class OnPagerChangeListener extends ViewPager.SimpleOnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Uses the selection state of the new page to update the check icon; positions beyond
            // the loaded list are ignored.
            if (mToolbar != null) {
                if (position < mImages.size()) {
                    mCurrentImageItem = (ImageMedia) mImages.get(position);
                    initItemSelected();
                }
            }
        }
    }

}
