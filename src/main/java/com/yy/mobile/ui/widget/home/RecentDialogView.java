/*
 * A dialog panel on ConstraintLayout that inflates a layout with a close button, a MagicIndicator
 * tab strip and a pager, starting with a single tab backed by MyChannelView. While attached, it
 * registers with CoreManager and fetches favourite channels. A non-empty result adds a second tab
 * backed by MyCollectionChannelView, and the favour and revert callbacks refresh that tab. Tab
 * titles and page views live in mSquareTagList and mViews, which the pager adapter holds by
 * reference, so any change to them must be followed by adapter and navigator notifications. Close
 * clicks pass through ClickEventHook before onClickAround notifies the ActionListener and pushes
 * K_CLOSE_DIALOG.
 */
package com.yy.mobile.ui.widget.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.home.square.MyChannelView;
import com.yy.mobile.ui.home.square.MyCollectionChannelView;
import com.yy.mobile.ui.widget.indicator.navigator.BasicNavigator;
import com.yy.mobile.ui.widget.indicator.navigator.basicindicator.BasicIndicatorAdapter;
import com.yy.mobile.ui.widget.pager.SelectedViewPager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.collect.CollectSource;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.gamevoice.api.MobileGameInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 布局弹窗
 */
public class RecentDialogView extends ConstraintLayout implements View.OnClickListener {
    private static final String TAG = "RecentDialogView";

    /**
     * Rx 通知
     */
    public static final String K_SHOW_DIALOG = "K_SHOW_DIALOG";
    /**
     * Rx 通知
     */
    public static final String K_CLOSE_DIALOG = "K_CLOSE_DIALOG";

    private MagicIndicator mPagerSliding;

    /**
     * Tab titles, whose size also sets the adapter's page count. A new title is added only
     * together with its matching view in mViews.
     */
    private ArrayList<String> mSquareTagList = new ArrayList<>();

    private Context mContext;
    private View mRoot;
    private ImageView mClose;
    private RecentChannelFragmentPagerAdapter adapter;
    private MyChannelView recentChannelView;
    private MyCollectionChannelView collectionChannelView;
    private BasicNavigator mNavigator;
    ActionListener mActionListener;
    /**
     * Page views by position, shared with the adapter; each view's index matches its title in
     * mSquareTagList.
     */
    List<View> mViews=new ArrayList<>();
    /**
     * Favourite channels from the last successful fetch, minus entries whose role is 255; null
     * until a fetch succeeds.
     */
    private List<MobileGameInfo> collectList;

    public RecentDialogView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecentDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecentDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Order matters here: the adapter is built from both lists before initViewPager() installs
        // it, and initPagerSliding() must run first because initViewPager() uses mNavigator and
        // mPagerSliding.
        mContext=context;
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_recent_dialog, this);
        mClose=mRoot.findViewById(R.id.iv_close);
        mSquareTagList.add("最近访问");
        recentChannelView=new MyChannelView(mContext);
        mViews.add(recentChannelView);
        adapter = new RecentChannelFragmentPagerAdapter(mSquareTagList,mViews);
        mClose.setOnClickListener(this);
        initPagerSliding();
        initViewPager();
    }
    private void initPagerSliding() {
         mPagerSliding = mRoot.findViewById(R.id.top_tabs);
         mNavigator=new BasicNavigator(getContext());
    }

    /**
     * view pager 初始化
     */
    private void initViewPager() {
        // The indicator adapter reads the same title list, and ViewPagerHelper.bind keeps tab
        // selection and pager scrolling in step.
        SelectedViewPager mViewPager =(SelectedViewPager) mRoot.findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);
        BasicIndicatorAdapter indicatorAdapter=new BasicIndicatorAdapter(mSquareTagList,mViewPager);
        indicatorAdapter.setTextSize(15);
        indicatorAdapter.setNoIndicator(true);
        mNavigator.setAdapter(indicatorAdapter);
        mPagerSliding.setNavigator(mNavigator);
        ViewPagerHelper.bind(mPagerSliding, mViewPager);
        //tab页的预加载

        mViewPager.setOffscreenPageLimit(1);
        // Each page selection is passed to reportTabClick.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                reportTabClick(arg0);
            }
        });
    }
    /**
     * Built once in the static block to describe onClick(View). Each click pairs it with this view
     * and the clicked view in a new JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("RecentDialogView.java", RecentDialogView.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.home.RecentDialogView", "android.view.View", "v", "", "void"), 235);
    }

    @Override
    public void onClick(View v) {
        // The click is not handled here. The dialog, the clicked view and the join point are
        // packed into a RecentDialogView$OnClickClosure and handed to
        // ClickEventHook.clickFilterHook; onClickAround runs only when that closure is run.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new RecentDialogView$OnClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Only the close button reacts. The listener, if set, is told first, and K_CLOSE_DIALOG is
     * then pushed with true whether or not a listener exists.
     */
    static final void onClickAround(RecentDialogView dialogView, View v, JoinPoint joinPoint) {
        if(v == dialogView.mClose) {
            if (dialogView.mActionListener != null) {
                dialogView.mActionListener.onClose();
            }
            RxUtils.instance().push(K_CLOSE_DIALOG, true);
        }
    }

    @SuppressLint("CheckResult")
    private void reqCollectList() {
        // Fetches favourites with a 5-second timeout and handles the result on the main thread. A
        // timeout or any other error is only logged, which leaves collectList and the tabs
        // unchanged.
        CoreManager.getCore(CollectSource.class).fetchFavoriteChannels().timeout(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<MobileGameInfo>>() {
            @Override
            public void accept(List<MobileGameInfo> infos) throws Exception {
                MLog.info(TAG, "get CollectList %s", infos);
                List<MobileGameInfo> channelIds = new ArrayList<>();
                for (MobileGameInfo info : infos) {
                    // Entries whose role is 255 are left out of the stored list.
                    if (info.getRole() != 255) {
                        channelIds.add(info);
                    }
                }
                collectList = channelIds;
                updateCollectionUI();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                MLog.error(TAG, "reqCollectList: %s", e);
            }
        });
    }
    private synchronized void updateCollectionUI() {
        // Three cases. A non-empty list with two tabs already present updates the existing
        // collection view. A non-empty list with one tab adds the second title and view, then
        // notifies the adapter and navigator. An empty or null list updates the collection view if
        // it exists and keeps the tab.
        if(!FP.empty(collectList)) {
            if(mSquareTagList.size()>=2) {
                if(collectionChannelView!=null) {
                    collectionChannelView.updateUI(collectList);
                }
            }else {
                // The collection view is created once and reused. Its title and view are added
                // together so that positions in the two lists stay aligned.
                mSquareTagList.add("收藏频道");
                if(collectionChannelView==null) {
                    collectionChannelView=new MyCollectionChannelView(mContext,collectList);
                }
                mViews.add(collectionChannelView);
                adapter.setNavList(mSquareTagList);
                adapter.notifyDataSetChanged();
                mNavigator.notifyDataSetChanged();
            }

        } else {
            if(collectionChannelView!=null) {
                collectionChannelView.updateUI(collectList);
            }
            adapter.notifyDataSetChanged();
            mNavigator.notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering lets the @CoreClientListener methods below receive favour events while the
        // view is attached; every attach also refetches the list.
        CoreManager.addClient(this);
        reqCollectList();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering stops those callbacks; the soft keyboard is hidden only when the context
        // is an Activity.
        CoreManager.removeClient(this);
        if (mContext instanceof Activity)
            ImeUtil.hideIME((Activity) mContext);
    }


    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onFavorChannel(boolean isOk, long topSid, boolean isFull) {
        MLog.debug(TAG, "加入收藏", "-----topSid :%d", topSid);
        // Only a successful favour triggers a refetch.
        if (isOk) {
            reqCollectList();
        }
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onRevertFavorChannel(boolean isOk, long topSid) {
        if (!FP.empty(collectList)) {
            MLog.debug(TAG, "取消收藏", "data.size :%d", collectList.size());
            // Only the first entry with a matching topSid is removed. The loop breaks right after
            // remove(), because advancing the iterator over a list modified this way can throw
            // ConcurrentModificationException.
            for (MobileGameInfo info : collectList) {
                if (info.getTopSid() == topSid) {
                    collectList.remove(info);
                    break;
                }
            }
            MLog.debug(TAG, "取消收藏", "-----data.size :%d", collectList.size());
        }
        // Runs even when no entry matched, so the view and both adapters are refreshed in every
        // case.
        updateCollectionUI();
    }

    /**
     * 频道广场分页统计
     */
    public void reportTabClick(int arg0) {
        // Positions are reported one-based, so the first tab sends "1".
        CoreManager.getCore(StatisticReport.class).reportTabClick(String.valueOf(arg0 + 1));
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public interface ActionListener {
        void onClose();
    }
    /**
     * Serves the shared views directly as pages, using each view as its own key object, so
     * isViewFromObject compares by identity.
     */
    public class RecentChannelFragmentPagerAdapter extends PagerAdapter {

        private List<View> mViews;
        private List<String> navList;
        private View mCurrentView;

        RecentChannelFragmentPagerAdapter(List<String> navList,List<View> mViews) {
            this.mViews=mViews;
            this.navList=navList;
        }

        @Override
        public int getCount() {
            // The count follows the title list, so mViews must hold at least as many views as
            // there are titles.
            return navList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return navList.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            // The page view itself is added to the container, remembered in mCurrentView and
            // returned as the key.
            mCurrentView = mViews.get(position);
            container.addView(mCurrentView);
            container.requestApplyInsets();
            return mCurrentView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the view at that position from the container; the view stays in mViews and
            // is reused when the page is instantiated again.
            if(mViews.get(position)!=null) {
                container.removeView(mViews.get(position));
            }
        }

        /**
         * Only swaps the title list reference, so the caller must notify the adapter afterwards,
         * as updateCollectionUI does.
         */
        public void setNavList(List<String> navList) {
            this.navList = navList;
        }
    }
}
