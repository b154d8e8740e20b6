/*
 * Shows the music screen for a voice channel as a tabbed pager of music fragments, with a title
 * bar whose buttons depend on the channel type. launch stores the type in the intent, and onCreate
 * reads it before building any views. playMusicRole is shared state: initParams seeds it from the
 * cached channel config, and the core event and the config observable overwrite it later. The
 * pager adapter reads it each time it creates a fragment.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FixedPageFragmentAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.ChannelMenu;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.ui.widget.pager.SelectedViewPager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.channel.config.ChannelConfigApi;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.channel.MusicDownloadInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.model.ChannelConfig;
import com.garvato.common.core.CoreEvent;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 歌单活动页
 */
public class PlayMusicActivity extends BaseActivity {

    /**
     * Of these types, only CHANNEL_TYPE_CALL changes behaviour here; every other value, GAME and
     * AMUSE included, gets the three-tab layout with the more menu.
     */
    public static final int CHANNEL_TYPE_GAME = 0;
    public static final int CHANNEL_TYPE_AMUSE = 1;
    public static final int CHANNEL_TYPE_CALL = 2;
    public static final String KEY_CHANNEL_TYPE = "channelType";
    private static final String TAG = "PlayMusicActivity";
    private FragmentManager mFragmentManager;
    /**
     * Stays GAME when the intent carries no type extra, so a launch without one shows three tabs.
     */
    private int mChannelType = CHANNEL_TYPE_GAME;

    private SelectedViewPager mViewPager;
    private PlayMusicActivity.MusicPagerAdapter mPagerAdapter;
    private PagerSlidingTabStrip mPagerSliding;

    private TextView tvTitle;
    private ImageView ivBack;
    private ImageView ivMore;
    private View btnAdd;

    /**
     * Holds ChannelConfig.batSongRole and stays 0 until a config is read. A fragment gets the
     * value current when the adapter created it, so a later update does not reach an existing
     * fragment.
     */
    private int playMusicRole = 0;

    /**
     * Stores channelType under KEY_CHANNEL_TYPE for initParams to read, then starts the activity
     * through NavigationUtils.slideStartActivity.
     */
    public static void launch(Context context, int channelType) {
        Intent i = new Intent(context, PlayMusicActivity.class);
        i.putExtra(KEY_CHANNEL_TYPE, channelType);
        NavigationUtils.slideStartActivity(context, i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_music);

        // initParams must run first, because initTitleBar, initContentView and the adapter's
        // getCount all branch on mChannelType.
        initParams();
        initTitleBar();
        initContentView();
        initXinjiangUsers();
        initRxJava();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        tvTitle = findViewById(com.lib_zxing.R.id.title);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivMore = findViewById(R.id.iv_more);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu(view);
            }
        });

        btnAdd = findViewById(R.id.tv_add);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navToAddMusicAct();
            }
        });

        // A call channel gets a direct add button in place of the more menu, because that menu is
        // the other route to navToAddMusicAct.
        if (mChannelType == CHANNEL_TYPE_CALL) {
            tvTitle.setText("播放音乐");
            ivMore.setVisibility(View.GONE);
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("推荐音乐");
            ivMore.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);
        }
    }

    /**
     * The returned Disposable is not kept. bindToLifecycle ends the subscription with the
     * activity.
     */
    @SuppressLint("CheckResult")
    private void initRxJava() {
        // Emissions are observed on the main thread, so the role is written on the same thread as
        // the adapter reads it. Each update overwrites playMusicRole.
        CoreManager.getCore(ChannelConfigApi.class).channelConfigUpdates().observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(config->{
            playMusicRole = config.batSongRole;
        });
    }

    /**
     * 显示更多菜单
     */
    final void showMenu(View view) {
        // The menu has two entries. Add reports a statistic before it navigates. Permission opens
        // the settings screen with the sids and the current playMusicRole.
        ChannelMenu.getInstance().showMusicMoreMenu(view, this, new ChannelMenu.PlayMusicMenuListener() {
            @Override
            public void onMusicAddClick() {
                CoreManager.getCore(StatisticReport.class).reportAddMusicClick();
                navToAddMusicAct();
            }

            @Override
            public void onMusicPermissionClick() {
                final long topSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
                final long subSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
                NavigationUtils.toPlayMusicPermissionSetting(getContext(), topSid, subSid, playMusicRole);
            }
        });
    }

    /**
     * 导航到添加音乐的页面
     */
    public void navToAddMusicAct() {
        AddMusicNavActivity.launch(this, mChannelType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The menu is a process-wide singleton, so it is dismissed here and cannot remain attached
        // to this activity's window after it is destroyed.
        ChannelMenu.getInstance().dismiss();
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        if (getIntent() != null) {
            // getIntExtra falls back to CHANNEL_TYPE_GAME when the extra is absent.
            mChannelType = getIntent().getIntExtra(KEY_CHANNEL_TYPE, CHANNEL_TYPE_GAME);
        }

        ChannelConfig channelConfig = CoreManager.getCore(ChannelConfigApi.class).findChannelConfig(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getGameVoiceSupport().getCurrentTopSid());
        // When a cached config exists its role is used at once. Otherwise the config is requested
        // again, and the role arrives later through onOnCurrentChannelConfigChanged or the
        // observable in initRxJava.
        if (!channelConfig.isEmpty()) {
            playMusicRole = channelConfig.batSongRole;
        } else {
            CoreManager.getCore(ChannelConfigApi.class).refreshChannelConfig(CoreManager.getGameVoiceSupport().getCurrentTopSid(), CoreManager.getGameVoiceSupport().getCurrentTopSid());
        }

    }

    @CoreEvent(coreClientClass = IGameVoiceClient.class)
    public void onOnCurrentChannelConfigChanged(ChannelConfig channelConfig) {
        // Runs when the core reports a config change. Only fragments the adapter creates after
        // this point receive the new role.
        playMusicRole = channelConfig.batSongRole;
    }

    private void initContentView() {
        mFragmentManager = getSupportFragmentManager();
        mPagerSliding = (PagerSlidingTabStrip) findViewById(R.id.play_music_tab);
        mPagerSliding.setTypeface(null, Typeface.NORMAL);
        mPagerSliding.setSelectBold(true);
        mPagerSliding.setShouldExpand(true);

        mPagerSliding.setTextColor(getResources().getColor(R.color.text_tab_normal));
        mPagerSliding.setPressTextColor(getResources().getColor(R.color.text_tab_pressed));
        mPagerSliding.setIndicatorColor(getResources().getColor(R.color.text_tab_line));
        mPagerSliding.setTabBackground(R.drawable.nav_white_bg);
        mPagerSliding.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the first two tabs report a selection. Selecting position 2 reports
                // nothing.
                if (position == 0) {
                    CoreManager.getCore(StatisticReport.class).reportMusicTabSelected("my_music");
                } else if (position == 1) {
                    CoreManager.getCore(StatisticReport.class).reportMusicTabSelected("family_music");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mViewPager = (SelectedViewPager) findViewById(R.id.music_container);
        mPagerAdapter = new PlayMusicActivity.MusicPagerAdapter(mFragmentManager);
        mViewPager.setAdapter(mPagerAdapter);

        mPagerSliding.setViewPager(mViewPager);
        // Opens the first page without a scroll animation.
        mViewPager.setCurrentItem(0, false);

        // A call channel has a single page, so the tab strip is hidden rather than showing one
        // tab.
        if (mChannelType == CHANNEL_TYPE_CALL) {
            mPagerSliding.setVisibility(View.GONE);
        } else {
            mPagerSliding.setVisibility(View.VISIBLE);
        }
    }

    private void initXinjiangUsers() {
        // Reads the "xinjiang" boolean preference. This method only ever sets the static
        // MusicDownloadInfo.isDebug to true and never clears it, so a false preference leaves any
        // earlier value as it is.
        boolean isDebug = CommonPref.instance().getBoolean("xinjiang", false);
        if (isDebug) {
            MusicDownloadInfo.isDebug = true;
        }
    }

    private class MusicPagerAdapter extends FixedPageFragmentAdapter {

        public MusicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Example: a CALL channel gives 1, so only the "我的列表" page exists. Any other type
            // gives 3 pages.
            return mChannelType == CHANNEL_TYPE_CALL ? 1 : 3;
        }

        @Override
        public PagerFragment getItem(int i) {
            PagerFragment fragment = null;
            MLog.debug(TAG, "fragment position = " + i);
            // Page 0 is always MyMusicFragment. A call channel passes -1 instead of playMusicRole,
            // while pages 1 and 2 pass the current role.
            if (i == 0) {
                fragment = mChannelType == CHANNEL_TYPE_CALL ?
                    MyMusicFragment.newInstance(-1) :
                    MyMusicFragment.newInstance(playMusicRole);
            } else if (i == 1) {
                fragment = ChannelMusicFragment.newInstance(playMusicRole);
            } else if (i == 2) {
                fragment = ChannelRecommendMusicFragment.newInstance(playMusicRole);
            }
            // Positions outside 0 to 2 return null. getCount never exceeds 3, so the pager does
            // not request them.
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) return "我的列表";
            if (position == 1) return "频道音乐";
            if (position == 2) return "用户推荐";
            // Fallback title for positions above 2, which getCount keeps the pager from
            // requesting.
            return "频道音乐";
        }
    }

}
