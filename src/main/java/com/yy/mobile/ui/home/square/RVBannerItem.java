/*
 * A RecyclerView row that shows a paged banner of hot-rank items. onCreateViewHolder inflates the
 * row, and BannerHolder looks up the pager in it. onBindViewHolder keeps that pager, and
 * initBannerView gives it the list. The indicator, swiping and auto-advance are turned on only
 * when there are two or more items. startScroll and stopScroll push the scroll flag through
 * RxUtils on every call, but change the pager only while auto-run is on. Each page selection
 * records the current item and reports its name to the statistics core.
 */
package com.yy.mobile.ui.home.square;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;
import com.yy.mobile.ui.widget.viewpager.ViewMultiPager;
import com.yy.mobile.util.RxUtils;
import com.yy.mobilevoice.common.proto.rank.YypRank;
import com.garvato.common.core.CoreManager;

import java.util.List;

public class RVBannerItem extends RVBaseItem {

    private static final String TAG = "RVBannerItem";
    private List<YypRank.PbHotRankItem> bannerVoList;
    private ViewMultiPager<YypRank.PbHotRankItem> mViewPager;

    /**
     * Key under which startScroll and stopScroll push true or false through RxUtils, even when the
     * banner has a single item.
     */
    public static final String K_SCROLL_FLAG = "K_SCROLL_FLAG";

    /**
     * Set in initBannerView; when false, startScroll and stopScroll push the flag but skip every
     * pager call.
     */
    private boolean isAutoRunning = false;

    /**
     * Stays null until the first onPageSelected, and is not cleared when the row is rebound.
     */
    private YypRank.PbHotRankItem currentItem = null;

    public RVBannerItem(Context context, int type, List<YypRank.PbHotRankItem> bannerVoList) {
        super(context, type);
        this.bannerVoList = bannerVoList;
    }

    private void initBannerView() {
        if (mViewPager != null) {
            mViewPager.setPager(HotChatBannerHolder::new, bannerVoList);
            mViewPager.setData(bannerVoList);
            // Auto-run needs at least two items: a null list or a one-item list gives false, so a
            // lone banner has no indicator and cannot be swiped.
            isAutoRunning = bannerVoList != null && bannerVoList.size() > 1;
            mViewPager.setShowIndicator(isAutoRunning);
            // isAutoRunning has to be assigned before this branch, because both scroll methods
            // read it to decide whether to touch the pager.
            if (isAutoRunning) {
                startScroll();
            } else {
                stopScroll();
            }
            mViewPager.enableScroll(isAutoRunning);
            mViewPager.setOnPageChangedListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(final int i, final float v, final int i1) {

                }

                @Override
                public void onPageSelected(final int i) {
                    // Pages whose index is past the end of the list are skipped; with three items,
                    // for example, index 3 neither sets currentItem nor reports.
                    if (null != bannerVoList && bannerVoList.size() >i ) {
                        currentItem = bannerVoList.get(i);
                        CoreManager.getStatisticCore().reportHotBannerSelected(bannerVoList.get(i).getName());
                    }
                }

                @Override
                public void onPageScrollStateChanged(final int i) {

                }
            });
        }
    }

    public YypRank.PbHotRankItem getCurrentItem() {
        return currentItem;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder) {
        BannerHolder bannerHolder = (BannerHolder)holder;
        // The pager is taken from the holder on every bind, so a recycled holder is driven with
        // this item's list.
        mViewPager = bannerHolder.viewMultiPager;
        initBannerView();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        View rootView = getInflate().inflate(R.layout.item_piazza_banner, parent, false);
        BannerHolder holder =  new BannerHolder(rootView);
        return holder;
    }


    public void startScroll() {
        RxUtils.instance().push(K_SCROLL_FLAG, true);
        if (!isAutoRunning) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.setActivity(true);
            mViewPager.startAutoRun(3000);
        }
    }

    public void stopScroll() {
        RxUtils.instance().push(K_SCROLL_FLAG, false);
        if (!isAutoRunning) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.setActivity(false);
            mViewPager.stopAutoRun();
        }
    }


    public static class BannerHolder extends RecyclerView.ViewHolder {
        private ViewMultiPager<YypRank.PbHotRankItem> viewMultiPager;

        BannerHolder(View itemView) {
            super(itemView);
            viewMultiPager = itemView.findViewById(com.ixnofen.R.id.banner);
        }
    }

}
