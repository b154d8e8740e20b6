/*
 * A two-tab screen for searching and adding a friend or a group. onCreate and onDestroy do not run
 * their bodies directly: each builds a JoinPoint and a closure and hands them to ActivityLifeHook,
 * and the closure leads back to the matching static aroundBody method. The presenter parses the
 * launch extras and builds the tab list. ChatPagerAdapter copies that list, and each tab gets a
 * MySearchAddFragment. The presenter must fill its menu infos before initViewpager, because the
 * adapter copies the list in its constructor.
 */
package com.yy.mobile.ui.im.addfriend;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.FixedTouchViewPager;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.garvato.business.j.a.MenuInfo;
import com.garvato.common.core.CoreManager;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 我的聊天-添加好友/群
 */
public class AddFriendGroupActivity extends BaseActivity implements IAddFriendGroupView {
    /**
     * Static join point descriptors that ajc$preClinit fills in and that the lifecycle methods
     * pass to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    SimpleTitleBar mSimpleTitleBar;

    private PagerSlidingTabStrip mPagerSliding;
    private ChatPagerAdapter mAdapter;
    private FixedTouchViewPager mPager;
    private AddFriendGroupPresenter mPresenter;
    private static final int OFFSCREEN_LIMIT = 2;
    /**
     * Nothing shown changes this from 0. The tab chosen in initViewpager is then overridden by the
     * add type in onCreate.
     */
    private int mNavId = 0;

    private ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Positions are reported one-based, so selecting the group tab (position 1) reports
            // "2".
            CoreManager.getStatisticCore().reportAddFriendTabSelected(String.valueOf(position + 1));
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    static {
        // This runs in the static initializer so the descriptors exist before any instance calls
        // onCreate or onDestroy.
        ajc$preClinit();
    }

    // Join point descriptions for the woven lifecycle methods
    private static void ajc$preClinit() {
        Factory factory = new Factory("AddFriendGroupActivity.java", AddFriendGroupActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.yy.mobile.ui.im.addfriend.AddFriendGroupActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 58);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.yy.mobile.ui.im.addfriend.AddFriendGroupActivity", "", "", "", "void"), 128);
    }

    // Original onCreate body, run through ActivityLifeHook
    static final void onCreate_aroundBody0(AddFriendGroupActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_my_chat_addfriendgroup);
        // The presenter reads ADD_TYPE and YY from the launching intent's extras.
        activity.mPresenter = new AddFriendGroupPresenter(activity, activity.getIntent().getExtras());
        activity.initTileBar();
        // The menu must be filled before initViewpager, since ChatPagerAdapter copies the list
        // when it is constructed.
        activity.mPresenter.initMenuInfos();
        activity.initViewpager();
        // This runs last so it overrides the tab set in initViewpager. For example, ADD_TYPE 1
        // opens the group tab.
        activity.mPager.setCurrentItem(activity.mPresenter.getAddType());
    }

    // Original onDestroy body, run through ActivityLifeHook
    static final void onDestroy_aroundBody2(AddFriendGroupActivity activity, JoinPoint joinPoint) {
        activity.super$onDestroy();
        // The adapter keeps its own copy of the menu list, so clearing the presenter's list in
        // onDestory does not empty the adapter.
        activity.mPageListener = null;
        activity.mAdapter = null;
        activity.mPresenter.onDestory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            // The hook receives a closure that, when run, executes onCreate_aroundBody0 with the
            // packed arguments.
            hook.onCreateAspect(this, new AddFriendGroupActivity$AjcClosure1(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            // Checked throwables from the hook pass through unchanged without being declared.
            throw rethrow$(undeclared$);
        }
    }

    public Fragment createFragment(String text)  {
        Bundle bundle = new Bundle();
        // The "id" is the localized tab label, not a numeric type. "yy" may be null if the intent
        // carried no YY extra.
        bundle.putString("id",text);
        bundle.putString("yy",mPresenter.getAddYY());
        return MySearchAddFragment.getInstance(bundle);
    }

    //初始化标题栏
    public void initTileBar() {
        mSimpleTitleBar = (SimpleTitleBar) findViewById(R.id.my_space_titles_titlebar);
        mSimpleTitleBar.setLeftBtn(R.drawable.icon_nav_back, new AddFriendGroupActivity$Anon2(this));
        mSimpleTitleBar.setTitlte(getContext().getString(R.string.str_add));
    }


    public void initViewpager() {
        // The tab strip must be assigned before the adapter is built, because
        // ChatPagerAdapter.setData calls mPagerSliding.notifyDataSetChanged.
        mPagerSliding = (PagerSlidingTabStrip) findViewById(R.id.top_tabs);
        mPagerSliding.setTabTextColor(ContextCompat.getColor(getContext(),R.color.text_color_primary));
        mPagerSliding.setPressTextColor(ContextCompat.getColor(getContext(),R.color.primary_dark));
        mPager = (FixedTouchViewPager) findViewById(R.id.viewPager);
        mAdapter = new ChatPagerAdapter(getSupportFragmentManager(),mPresenter.getMenuInfos());
        mPager.setAdapter(mAdapter);
        mPagerSliding.setViewPager(mPager);
        // Refreshes the adapter and the tab strip after the strip is bound to the pager, so the
        // tab titles appear.
        mAdapter.setData(mPresenter.getMenuInfos());
        mPagerSliding.setOnPageChangeListener(mPageListener);
        // With only two tabs, a limit of 2 keeps both fragments alive while switching.
        mPager.setOffscreenPageLimit(OFFSCREEN_LIMIT);
        mPager.setCurrentItem(mNavId, false);
        mPagerSliding.setIndicatotLengthFetcher(new PagerSlidingTabStrip.IndicatorSizeFetcher() {
            @Override
            public float getLength(int position) {
                // Every tab gets the same indicator length of 64dp in pixels. For example, at
                // density 3 that is 32 × 3 × 2 = 192px.
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics()) * 2;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] args = {this, joinPoint};
            // The closure runs onDestroy_aroundBody2, which calls the superclass onDestroy before
            // releasing the presenter.
            hook.onDestroyAspect(this, new AddFriendGroupActivity$AjcClosure3(args).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape as unchecked. The method never returns
        // normally; its return type only lets callers write "throw rethrow$(...)".
        throw (T) thrown;
    }



    /**
     * An inner class, because it uses the activity's createFragment, getContext and mPagerSliding.
     */
    public class ChatPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<MenuInfo> mData = new ArrayList<MenuInfo>();

        public ChatPagerAdapter(FragmentManager fm, ArrayList<MenuInfo> infos) {
            super(fm);
            if (mData != null && infos != null) {
                mData.addAll(infos);
            }
        }

        @Override
        public int getCount() {
            if (mData != null && mData.size() > 0) {
                return mData.size();
            } else {
                return 0;
            }
        }

        public ArrayList<MenuInfo> getData() {
            return mData;
        }


        @Override
        public Fragment getItem(int position) {
            // The positions match the presenter's order (friend first, then group) and the
            // ADD_TYPE constants 0 and 1. Any other position falls back to the friend search.
            if (position == 0) {
                return createFragment(getContext().getString(R.string.str_add_friend));
            } else if (position == 1) {
                return createFragment( getContext().getString(R.string.str_add_group));
            }else {
                return createFragment(getContext().getString(R.string.str_add_friend));
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (mData != null && mData.size() > 0) {
                // Assumes that the position is within mData.
                return mData.get(position).tabName;
            } else {
                return "";
            }
        }

        public void setData(ArrayList<MenuInfo> infos) {
            // A null or empty list keeps the current data, but both the adapter and the strip are
            // still notified.
            if (infos != null && infos.size() > 0) {
                mData.clear();
                mData.addAll(infos);
            }
            notifyDataSetChanged();
            mPagerSliding.notifyDataSetChanged();
        }
    }

    /**
     * Lets the static body methods reach the superclass implementation from outside an instance
     * method.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }
}
