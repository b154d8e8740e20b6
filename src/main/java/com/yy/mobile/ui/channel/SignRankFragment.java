/*
 * Shows the current channel's sign-in totals above a two-tab pager of rank lists. onCreateView
 * inflates the layout, binds the tab strip to a ViewPager whose adapter builds a monthly and an
 * all-time SignRankListFragment, then asks GameStrategyApi for the current top channel's sign
 * profile. The result comes back through onGetSignInfoProfile, a SignInClient listener, which
 * writes four counters into TextViews. Because initContentView looks those views up, initData and
 * the callback depend on it running first.
 */
package com.yy.mobile.ui.channel;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FixedPageFragmentAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.ui.widget.pager.SelectedViewPager;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.channel.SignProfileInfo;
import com.garvato.business.gamevoice.client.SignInClient;
import com.garvato.business.strategy.GameStrategyApi;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreFactory;
import com.garvato.common.core.CoreManager;

/**
 * 签到排名
 */
public class SignRankFragment extends BaseFragment {

    private static final String TAG = "SignRankFragment";

    private FragmentManager mFragmentManager;
    private PagerSlidingTabStrip mPagerSliding;
    private SelectedViewPager mViewPager;
    private SignRankPagerAdapter mPagerAdapter;

    /**
     * Type codes passed to SignRankListFragment.newInstance and compared in its load and result
     * methods: 1 selects the monthly list and 2 the all-time list.
     */
    public static int RANK_FRAGMENT_TYPE_PER_MONTH = 1; // 当月积分排名
    public static int RANK_FRAGMENT_TYPE_ALL = 2; // 总积分排名

    // 签到信息 views
    private TextView tvTodaySignNum;
    private TextView tvChannelAllSignNum;
    private TextView tvTodayFirstSignNum;
    private TextView tvChannelFirstSignNum;

    private void initContentView(View view) {
        tvTodaySignNum = view.findViewById(R.id.today_sign_num);
        tvChannelAllSignNum = view.findViewById(R.id.channel_all_sign_num);
        tvTodayFirstSignNum = view.findViewById(R.id.today_first_sign_num);
        tvChannelFirstSignNum = view.findViewById(R.id.channel_all_first_sign_num);


        // The pages live inside this fragment, so the pager adapter gets the child fragment
        // manager, not the activity's.
        this.mFragmentManager = getChildFragmentManager();
        mPagerSliding = (PagerSlidingTabStrip) view.findViewById(R.id.sign_rank_tab);
        // Tab strip styling: normal typeface with the selected tab in bold, tabs stretched across
        // the width, and colours and background taken from resources.
        mPagerSliding.setTypeface(null, Typeface.NORMAL);
        mPagerSliding.setSelectBold(true);
        mPagerSliding.setShouldExpand(true);
        mPagerSliding.setTextColor(getResources().getColor(R.color.text_tab_normal));
        mPagerSliding.setPressTextColor(getResources().getColor(R.color.text_tab_pressed));
        mPagerSliding.setIndicatorColor(getResources().getColor(R.color.text_tab_line));
        mPagerSliding.setTabBackground(R.drawable.nav_white_bg);
        // All three callbacks are empty, so this listener adds no behaviour on page changes.
        mPagerSliding.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        this.mViewPager = (SelectedViewPager) view.findViewById(R.id.sign_rank_container);
        // The adapter is set on the pager before setViewPager binds the strip, so the strip is
        // bound to a pager that already has its two pages.
        this.mPagerAdapter = new SignRankPagerAdapter(mFragmentManager);
        mViewPager.setAdapter(mPagerAdapter);
        mPagerSliding.setViewPager(mViewPager);
        // Starts on page 0, the monthly list, with no scroll animation.
        mViewPager.setCurrentItem(0, false);
    }

    private void initData() {
        // When checkNetToast fails, no request is sent and the four counters keep their layout
        // text.
        if (!checkNetToast()) {
            return;
        }
        //获取签到信息（今日签到、频道累计签到）
        CoreFactory.getCore(GameStrategyApi.class).querySignInfoProfile(CoreManager.getChannelCore().getCurrentTopSid());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the fragment system adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_sign_rank, container, false);
        // Views must be looked up before initData, because the reply handler writes into them.
        initContentView(view);
        initData();
        return view;
    }


    /**
     * 获取签到信息通知
     */
    @CoreClientListener(coreClientClass = SignInClient.class)
    public void onGetSignInfoProfile(boolean isSuccess, final SignProfileInfo signProfileInfo) {
        // The null checks keep the log line from throwing when the profile is missing; in that
        // case it prints null for both totals.
        MLog.info(TAG, "onGetSignInfoProfile success = " + isSuccess + "\ntoday = " + (signProfileInfo != null ? signProfileInfo.todayAll : null) + " all = " + (signProfileInfo != null ? signProfileInfo.allAll : null));

        // On failure or a null profile the counters keep their previous text. Each int count is
        // turned into a string, because a bare int passed to setText would be read as a resource
        // id.
        if (isSuccess && signProfileInfo != null) {
            tvTodaySignNum.setText(String.valueOf(signProfileInfo.todayAll));
            tvChannelAllSignNum.setText(String.valueOf(signProfileInfo.allAll));
            tvTodayFirstSignNum.setText(String.valueOf(signProfileInfo.todayFirst));
            tvChannelFirstSignNum.setText(String.valueOf(signProfileInfo.allFirst));
        }
    }

    /**
     * Fixed two-page adapter: getCount is 2 and getItem covers positions 0 and 1.
     */
    private class SignRankPagerAdapter extends FixedPageFragmentAdapter {

        public SignRankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public PagerFragment getItem(int position) {
            // Position 0 maps to type RANK_FRAGMENT_TYPE_PER_MONTH (1) and position 1 to
            // RANK_FRAGMENT_TYPE_ALL (2). Any other position would return null, but getCount keeps
            // the pager within 0 and 1.
            PagerFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = SignRankListFragment.newInstance(RANK_FRAGMENT_TYPE_PER_MONTH);
                    break;
                case 1:
                    fragment = SignRankListFragment.newInstance(RANK_FRAGMENT_TYPE_ALL);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the monthly points title and every other position gets the total
            // points title, in the same order as getItem.
            return position == 0 ? "当月签到积分" : "总签到积分";
        }

    }
}
