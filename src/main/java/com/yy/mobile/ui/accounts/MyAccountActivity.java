/*
 * Shows the account screen as three swipeable tabs, whose titles come from string resources, plus
 * a back button and a help link. onCreate and onResume run their bodies inside AroundClosures
 * handed to ActivityLifeHook, so that lifecycle work happens only when the aspect proceeds. The
 * starting tab comes from the routed "tab" extra, which is injected into tabIndex. An empty value
 * becomes "0", and the value is parsed as a zero-based page index. Each page selection is logged
 * and reported as a one-based tab number.
 */
package com.yy.mobile.ui.accounts;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FixedPageFragmentAdapter;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.ui.widget.pager.SelectedViewPager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

@Route(path = "/GVJump/Jump/user/real_account")
public class MyAccountActivity extends BaseActivity {
  private static final String TAG = "MyAccountActivity";
  private View mImgBack;
  private View mAccountHelp;
  private PagerSlidingTabStrip mPagerSliding;
  private SelectedViewPager mViewPager;
  private LotteryPagerAdapter mAdapter;
  /**
   * Holds a page index as text; for example, "2" opens the third tab.
   */
  @Autowired(name = "tab")
  public String tabIndex;

  private void initView() {
    mImgBack = findViewById(R.id.img_back);
    mImgBack.setOnClickListener(new BackClickListener(this));
    mAccountHelp = findViewById(R.id.account_help);
    mAccountHelp.setOnClickListener(new HelpClickListener(this));

    mPagerSliding = (PagerSlidingTabStrip) findViewById(R.id.tabs_lottery);
    mPagerSliding.setTypeface(null, Typeface.NORMAL);
    mPagerSliding.setSelectBold(true);
    mPagerSliding.setShouldExpand(true);
    mPagerSliding.setTextColor(getResources().getColor(R.color.text_tab_normal));
    mPagerSliding.setPressTextColor(getResources().getColor(R.color.text_tab_pressed));
    mPagerSliding.setIndicatorColor(getResources().getColor(R.color.text_tab_line));
    mPagerSliding.setTabBackground(R.drawable.nav_white_bg);

    // 25 dp converted to pixels for the screen density, e.g. 50 px at density 2.0; every tab gets
    // this same indicator length.
    final float indicatorLen = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
    mPagerSliding.setIndicatotLengthFetcher(new PagerSlidingTabStrip.IndicatorSizeFetcher() {
      @Override
      public float getLength(int postion) {
        return indicatorLen;
      }
    });

    mPagerSliding.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        MLog.info(TAG, "on page selected pos : " + position);
        // Positions are zero-based, so the report gets "1" for the first tab and "3" for the
        // third.
        CoreManager.getCore(StatisticReport.class).reportAccountTabSelected("" + (position + 1));
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    mViewPager = (SelectedViewPager) findViewById(R.id.pager_lottery);
    List<String> lists = getNavList();
    mAdapter = new LotteryPagerAdapter(getSupportFragmentManager(), lists);
    mViewPager.setAdapter(mAdapter);
    // This overrides the earlier setShouldExpand(true): a strip with one or no tab is not
    // stretched, while more tabs share the full width.
    if (lists.size() <= 1) {
      mPagerSliding.setShouldExpand(false);
    } else {
      mPagerSliding.setShouldExpand(true);
    }
    mPagerSliding.setViewPager(mViewPager);
    mViewPager.setOffscreenPageLimit(1);

    // A non-numeric tabIndex makes parseInt throw NumberFormatException; with "1" the second page
    // opens at once, without a scroll animation.
    mViewPager.setCurrentItem(Integer.parseInt(tabIndex), false);
  }

  /**
   * The order of titles here sets the page order, and getItem maps each title back to its fragment
   * by comparing against the same strings.
   */
  public List<String> getNavList() {
    List<String> imgs = new ArrayList<String>(3);

    imgs.add(getString(R.string.str_my_account_tab_money));
    imgs.add(getString(R.string.str_my_account_tab_pink_diamond));
    imgs.add(getString(R.string.str_my_account_tab_profit));
    return imgs;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
      AroundClosure aspectClosure = new AroundClosure(new Object[]{this, savedInstanceState, joinPoint}) {
        @Override
        public Object run(Object[] objects) {
          // super.onCreate runs before the content view is set; tabIndex is defaulted before
          // initView, so the parse there sees "0" instead of an empty or null value.
          MyAccountActivity.super.onCreate(savedInstanceState);
          if (FP.empty(tabIndex)) {
            tabIndex = "0";
          }
          setContentView(R.layout.activity_my_account);
          initView();
          return null;
        }
      };

      // If the aspect does not proceed, none of the closure's steps run and the views stay unset.
      ActivityLifeHook.aspectOf().onCreateAspect(this, aspectClosure.linkClosureAndJoinPoint(69904));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // mViewPager stays null until initView has run inside onCreate; the stored tabIndex is applied
    // with the default smooth scroll.
    if (mViewPager != null) {
      mViewPager.setCurrentItem(Integer.parseInt(tabIndex));
    }
  }

  @Override
  protected void onResume() {
    try {
      JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
      AroundClosure aspectClosure = new AroundClosure(new Object[]{this, joinPoint}) {
        @Override
        public Object run(Object[] objects) {
          MyAccountActivity.super.onResume();
          // An unavailable network only shows a toast; resuming still completes.
          if (!isNetworkAvailable()) {
            toast(com.lib_zxing.R.string.network_error);
          }
          return null;
        }
      };

      ActivityLifeHook.aspectOf().onResumeAspect(this, aspectClosure.linkClosureAndJoinPoint(69904));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Throws a checked throwable from the aspect unchanged, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }


  /**
   * Creates one fragment per title in the list received from getNavList, keeping that same list
   * object.
   */
  private class LotteryPagerAdapter extends FixedPageFragmentAdapter {
    private List<String> navList = new ArrayList<String>();

    LotteryPagerAdapter(FragmentManager fm, List<String> imgs) {
      super(fm);
      navList = imgs;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
      return navList.size();
    }

    public List<String> getData() {
      return navList;
    }

    @Override
    public PagerFragment getItem(int pos) {
      String str = navList.get(pos);
      PagerFragment fragment;
      // Any title other than the first two falls through to the profit fragment, so every position
      // yields a page.
      if (getString(R.string.str_my_account_tab_money).equals(str)) {
        fragment = MyDiamondsFragment.newInstance();
      } else if (getString(R.string.str_my_account_tab_pink_diamond).equals(str)) {
        fragment = MyPinkDiamondFragment.newInstance();
      } else {
        fragment = MyProfitFragment.newInstance();
      }
      return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return navList.get(position);
    }
  }


  /**
   * Builds the static parts that onCreate and onResume pass to Factory.makeJP; it runs from the
   * static initializer, so both are set before any lifecycle call.
   */
  private static void initJoinPoints() {
    Factory jp = new Factory("MyAccountActivity.java", MyAccountActivity.class);
    onCreateJoinPoint = jp.makeSJP("method-execution", jp.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.accounts.MyAccountActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 48);
    onResumeJoinPoint = jp.makeSJP("method-execution", jp.makeMethodSig("4", "onResume", "com.yy.mobile.ui.accounts.MyAccountActivity", "", "", "", "void"), 66);
  }

  private static JoinPoint.StaticPart onCreateJoinPoint;
  private static JoinPoint.StaticPart onResumeJoinPoint;


  static {
    initJoinPoints();
  }
}
