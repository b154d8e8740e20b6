/*
 * Activity, reached by its ARouter path, that shows two tabs, a follow list and a fans list, for
 * the user in the autowired userId. onCreate hands its body to ActivityLifeHook through a closure.
 * That body calls the superclass onCreate, sets the layout, reports the page show, then builds the
 * title bar and the pager. Building the pager creates both fragments from userId, picks the tab
 * from tabIndex, and starts a query that pushes fan and follow counts into the two fragments. The
 * autowired fields are read during that body, so they need to be set by then.
 */
package com.yy.mobile.ui.accounts;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.FixedPageFragmentAdapter;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.home.square.MyFollowListFragment;
import com.yy.mobile.ui.utils.MathUtils;
import com.yy.mobile.ui.widget.PagerSlidingTabStrip;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.ui.widget.pager.SelectedViewPager;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.relationship.SpfRelationshipchain;
import com.garvato.business.follow.FollowCore;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(
   path = "/GVJump/Jump/user/fans_attentions"
)
public class MyFansActivity extends BaseActivity {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   private static final String TAG = "MyFansActivityTAG";
   @Autowired(
      name = "tab"
   )
   public String tabIndex;
   @Autowired(
      name = "user_id"
   )
   public String userId;
   private SimpleTitleBar mTitleBar;
   private PagerSlidingTabStrip mPagerSliding;
   private SelectedViewPager mPager;
   private FansPagerAdapter mAdapter;
   private MyFansFragment mFansFragment;
   private MyFollowListFragment mMyFollowListFragment;

   static {
      ajc$preClinit();
   }

   /**
    * Runs from the static initializer, so ajc$tjp_0 exists before the first onCreate builds its
    * join point.
    */
   private static void ajc$preClinit() {
      Factory factory = new Factory("MyFansActivity.java", MyFansActivity.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.accounts.MyFansActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 51);
   }

   private void initPagerSliding() {
      this.mPagerSliding = (PagerSlidingTabStrip)this.findViewById(R.id.pager_sliding_tab);
      this.mPagerSliding.setSelectBold(true);
      this.mPagerSliding.setTypeface(null, Typeface.NORMAL);
      this.mPagerSliding.setTabBackground(R.drawable.nav_white_bg);
      this.mPagerSliding.setShouldExpand(false);
      this.mPagerSliding.setTextColor(this.getResources().getColor(R.color.text_tab_normal));
      this.mPagerSliding.setPressTextColor(this.getResources().getColor(R.color.text_tab_pressed));
      this.mPagerSliding.setIndicatorColor(this.getResources().getColor(R.color.text_tab_line));
      // Every tab's indicator is 20dp long, converted to pixels for this context, whatever the
      // position.
      this.mPagerSliding.setIndicatotLengthFetcher(new PagerSlidingTabStrip.IndicatorSizeFetcher() {
         @Override
         public float getLength(int position) {
            return DimenConverter.dip2px(MyFansActivity.this.getContext(), 20.0F);
         }
      });
      this.mPager = (SelectedViewPager)this.findViewById(R.id.viewPager);
      List<String> titles = new ArrayList<>(2);
      titles.add("关注");
      titles.add("粉丝");
      // Both fragments are created once and kept in fields, because getItem returns these same
      // instances and the count query writes into them.
      this.mFansFragment = MyFansFragment.getInstance(this.userId);
      this.mMyFollowListFragment = MyFollowListFragment.getInstance(this.userId);
      this.mAdapter = new FansPagerAdapter(this.getSupportFragmentManager(), titles);
      this.mPager.setAdapter(this.mAdapter);
      this.mPagerSliding.setViewPager(this.mPager);
      // A limit of 2 keeps the other of the two pages alive while it is off screen.
      this.mPager.setOffscreenPageLimit(2);
      // Only the exact string "1" opens the second page; null or any other value opens the first.
      // Calling equals on the literal avoids a null check.
      if ("1".equals(this.tabIndex)) {
         this.mPager.setCurrentItem(1, false);
      } else {
         this.mPager.setCurrentItem(0, false);
      }

      // Called last, after both fragments exist, since its result callback writes into them.
      this.queryFansAndFollowNum();
   }

   private void initTitleBar() {
      this.mTitleBar = (SimpleTitleBar)this.findViewById(2131298932);
      // The back button's listener finishes this activity through ClickEventHook.
      this.mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new MyFansActivity$1(this));
   }

   /**
    * The layout must be set before initTitleBar and initPagerSliding, because both look up their
    * views with findViewById.
    */
   static final void onCreate_aroundBody0(MyFansActivity activity, Bundle bundle, JoinPoint joinPoint) {
      activity.superOnCreate(bundle);
      activity.setContentView(R.layout.activity_fans_followers);
      CoreManager.getCore(StatisticReport.class).reportPageShow();
      activity.initTitleBar();
      activity.initPagerSliding();
   }

   private void queryFansAndFollowNum() {
      // Queries follow-relationship statistics for userId and handles the result on the main
      // thread. A non-null info sets the fans fragment's count from the passive number and the
      // follow fragment's count from the active number, while errors are only logged.
      CoreManager.getCore(FollowCore.class).queryStatisticsInfo(MathUtils.parseLong(this.userId), SpfRelationshipchain.RelationshipType.FOLLOW_RELATIONSHIP).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<SpfRelationshipchain.RelationshipStatisticsInfo>) info -> {
         if (info != null) {
            MLog.info("MyFansActivityTAG", "queryRelationshipStatisticsInfoUnion data:" + info);
            this.mFansFragment.setFanNum(info.getSinglePassiveNum());
            this.mMyFollowListFragment.setFollowNum(info.getSingleActiceNum());
         }

      }, (Consumer<Throwable>) error -> {
         MLog.error("MyFansActivityTAG", "queryRelationshipStatisticsInfoUnion err", error, new Object[0]);
      });
   }

   // The creation body runs through ActivityLifeHook's aspect.
   @Override
   protected void onCreate(Bundle bundle) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, bundle);
         ActivityLifeHook hook = ActivityLifeHook.aspectOf();
         Object[] args = new Object[]{this, bundle, joinPoint};
         // Any throwable from the aspect, checked or not, leaves onCreate unchanged through
         // rethrow.
         hook.onCreateAspect(this, new MyFansActivity$AjcClosure1(args).linkClosureAndJoinPoint(69904));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable as it is, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Lets the static body call the superclass onCreate, which a static method cannot reach with
    * super.
    */
   private void superOnCreate(Bundle bundle) {
      super.onCreate(bundle);
   }

   public class FansPagerAdapter extends FixedPageFragmentAdapter {
      private final List<String> mData;

      /**
       * Copies the titles into a new list, or starts empty for null, so later changes to the
       * caller's list do not change the tabs.
       */
      public FansPagerAdapter(FragmentManager manager, List<String> titles) {
         super(manager);
         if (titles == null) {
            this.mData = new ArrayList<>();
         } else {
            this.mData = new ArrayList<>(titles);
         }

      }

      @Override
      public int getCount() {
         // The page count equals the number of titles, so with none the pager shows no pages.
         return this.mData != null && this.mData.size() > 0 ? this.mData.size() : 0;
      }

      @Override
      public CharSequence getPageTitle(int position) {
         // With an empty list this returns "" without indexing; otherwise position must lie within
         // the titles.
         return this.mData != null && this.mData.size() > 0 ? this.mData.get(position) : "";
      }

      @Override
      public PagerFragment getItem(int position) {
         // Reports the position each time getItem is called.
         CoreManager.getCore(StatisticReport.class).reportTabSelected(position);
         // Position 1 maps to the fans fragment and any other position maps to the follow list,
         // matching the order the titles were added in initPagerSliding.
         return (PagerFragment)(position == 1 ? MyFansActivity.this.mFansFragment : MyFansActivity.this.mMyFollowListFragment);
      }
   }
}
