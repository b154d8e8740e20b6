/*
 * A RelativeLayout emoji panel that shows itself inside a full-width dialog anchored to the bottom
 * of the screen and pages emoji sets in a ViewPager with a row of dot indicators. onFinishInflate
 * finds the pager and the indicator row, prepares the dialog builder, and makes a click on the
 * panel hide the dialog through EmojiViewClickListener. setViewPager installs the adapter,
 * restores the saved page, saves each newly selected page under "key_last_selected_page" and keeps
 * the dot images in step with the pager. show builds the dialog on first use and reuses it
 * afterwards.
 */
package com.yy.mobile.ui.widget.emoji;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.pref.CommonPref;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情管理View
 */
public class EmojiView extends RelativeLayout {
    /**
     * Created in onFinishInflate and used only once, by the first show.
     */
    private AlertDialog.Builder mBuilder;

    /**
     * Stays null until the first show, so hide before that does nothing.
     */
    private Dialog mDialog;
    private LinearLayout mIndicatorLayout;
    /**
     * Kept in the same order as the indicator row, so index j is the dot for page j.
     */
    private List<ImageView> mIndicatorViews = new ArrayList<>();
    private ViewPager mViewPager;

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        if (mDialog != null &&
                mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mIndicatorLayout = (LinearLayout) findViewById(R.id.ll_indicators);
        mBuilder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Black_NoTitleBar);
        // A click on the panel itself, outside the child views, dismisses the dialog.
        setOnClickListener(new EmojiViewClickListener(this));
    }

    /**
     * The saved page is restored only while it is below pageSize, e.g. page 3 with pageSize 3
     * leaves the pager on its default first page.
     */
    public void setViewPager(PagerAdapter pagerAdapter, int lastSelectedPage, int pageSize) {
        mViewPager.setAdapter(pagerAdapter);
        if (lastSelectedPage < pageSize) {
            mViewPager.setCurrentItem(lastSelectedPage);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // The page saved here is the value callers can pass back as lastSelectedPage.
                CommonPref.instance().putInt("key_last_selected_page", page);
                for (int j = 0; j < mIndicatorViews.size(); j++) {
                    if (j == page) {
                        mIndicatorViews.get(j).setImageResource(R.drawable.ic_gift_page_indicator_current);
                    } else {
                        mIndicatorViews.get(j).setImageResource(R.drawable.ic_gift_page_indicator);
                    }
                }
            }

        });

        // The dot count comes from the adapter's count, not from pageSize.
        updateIndicatorViews(pagerAdapter.getCount());
    }

    public void show(){
        // Built once; later calls reuse the same dialog and its window settings.
        if(mDialog == null){
            mDialog = mBuilder.create();
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setWindowAnimations(R.style.slide_dialog_animation);
            mDialog.getWindow().setBackgroundDrawableResource(com.lib_zxing.R.color.transparent);
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (mDialog.isShowing()) {
            // A dialog already on screen is hidden and shown again rather than kept as is.
            mDialog.hide();
        }
        mDialog.show();
        // The content is set after show() so it replaces the layout that AlertDialog installs when
        // it is first shown.
        mDialog.setContentView(this);
    }

    public void updateIndicatorViews(int pageCount) {
        // With one page or none, no dots are built and the existing ones are left in place.
        if (pageCount > 1) {
            mIndicatorLayout.removeAllViews();
            mIndicatorViews.clear();

            // 4dp of left and right padding puts 8dp between neighbouring dots.
            int paddingValue = (int) ResolutionUtils.convertDpToPixel(4, getContext());

            for (int j = 0; j < pageCount; ++j) {
                if (null != getContext()) {
                    ImageView iv = new ImageView(getContext());
                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    iv.setPadding(paddingValue, 0, paddingValue, 0);
                    iv.setLayoutParams(lp);
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    // The dot for the pager's current page starts highlighted; later changes come
                    // from the page listener.
                    if (j == mViewPager.getCurrentItem()) {
                        iv.setImageResource(R.drawable.ic_gift_page_indicator_current);
                    } else {
                        iv.setImageResource(R.drawable.ic_gift_page_indicator);
                    }
                    mIndicatorViews.add(iv);
                    mIndicatorLayout.addView(iv);
                }
            }
        }
    }
}
