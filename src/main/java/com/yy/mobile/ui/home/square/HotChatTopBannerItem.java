/*
 * A RecyclerView item that shows a paged banner of TopTagInfo entries and rotates it automatically
 * when there is more than one. onCreateViewHolder inflates the banner layout. onBindViewHolder
 * takes the pager from the holder, and initBannerView gives it the list, decides on indicator,
 * swiping and auto-run, and tracks the selected entry in currentItem. The public startScroll and
 * stopScroll return at once until a bind has set mViewPager and made isAutoRunning true.
 */
package com.yy.mobile.ui.home.square;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.home.NavToManager;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.ui.widget.viewpager.ViewMultiPager;
import com.garvato.business.amuse.bean.TopTagInfo;

import java.util.List;

/**
 * 横幅的item。
 */
public class HotChatTopBannerItem extends RVBaseItem {
    
    private final static String TAG = "RVBannerItem";
    private ViewMultiPager<TopTagInfo> mViewPager;
    private List<TopTagInfo> bannerVoList;
    private boolean isAutoRunning=false;
    private TopTagInfo currentItem = null;
    private NavToManager mNavToManager;

    public HotChatTopBannerItem(Context context, int type, List<TopTagInfo> bannerVoList){
        super(context, type);
        this.bannerVoList = bannerVoList;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        this.mNavToManager = new NavToManager((Activity) context);
    }

    private void initBannerView() {
        if (mViewPager != null) {
            // Each page is built by a new BannerPagerHolder, and all of them share this item's
            // NavToManager.
            mViewPager.setPager(
                    () -> new BannerPagerHolder(true, 2,mNavToManager),
                    bannerVoList);
            mViewPager.setData(bannerVoList);

            // Auto-run needs at least two entries. A null, empty or one-entry list leaves the
            // banner static, with the indicator and swiping turned off.
            isAutoRunning = bannerVoList != null && bannerVoList.size() > 1;
            mViewPager.setShowIndicator(isAutoRunning);
            if (isAutoRunning)
                startScroll();
            else
                stopScroll();
            mViewPager.enableScroll(isAutoRunning);
            mViewPager.setOnPageChangedListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The bounds check skips a position past the end, for example position 3 with
                    // three entries. currentItem stays null until onPageSelected fires.
                    if(bannerVoList != null && bannerVoList.size() > position)
                    currentItem = bannerVoList.get(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Returns null before any page selection has been seen.
     */
    public TopTagInfo getCurrentItem(){
        return currentItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        mViewPager = bannerHolder.viewMultiPager;
        mViewPager.setVisibility(View.VISIBLE);
        initBannerView();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = getInflate().inflate(R.layout.item_party_index_banner, parent, false);
        return new BannerHolder(view);
    }

    /**
     * 作轮播
     */
    public void startScroll() {
        if(!isAutoRunning)return;
        if(mViewPager != null){
            mViewPager.setActivity(true);
            mViewPager.startAutoRun(3 * 1000L);
        }
    }

    /**
     * 停止
     */
    public void stopScroll() {
        // Both checks matter: before the first bind mViewPager is null and isAutoRunning is false.
        if(!isAutoRunning || mViewPager == null)return;
        mViewPager.setActivity(false);
        mViewPager.stopAutoRun();
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        private ViewMultiPager<TopTagInfo> viewMultiPager;

        BannerHolder(View root) {
            super(root);
            // The id comes from com.ixnofen.R. If the layout lacks it, viewMultiPager is null and
            // onBindViewHolder throws on setVisibility.
            viewMultiPager = root.findViewById(com.ixnofen.R.id.banner);
        }
    }

}
