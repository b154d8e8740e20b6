/*
 * Shows the moments of one topic under a collapsing header that holds the cover, the title, the
 * moment count and a publish button. topicId, title and coverUrl arrive as intent extras. onCreate
 * builds the title bar, then the MomentListFragment, then the transparent status bar, and
 * onNewIntent repeats the first two for a different topic. onCreate, onResume and onStop each hand
 * a closure to ActivityLifeHook, while the static *_aroundBody methods do the real work and reach
 * super through private helpers.
 */
package com.yy.mobile.ui.home.moment.topic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.almefen.zhuiyin.R;
import com.yy.mobile.router.Router;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.home.moment.MomentListFragment;
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView;
import com.yy.mobile.ui.utils.MathUtils;
import com.yy.mobile.ui.utils.ViewUtils;
import com.yy.mobile.ui.widget.userinfo.PhotoMaskTransformation;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.moment.MomentCoreApi;
import com.garvato.common.core.CoreManager;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/GVJump/Jump/moment/topics")
public class TopicMomentListActivity extends BaseActivity {

    /**
     * One static join point signature per wrapped lifecycle method, built once by the static
     * initializer before any instance exists.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart onStopJoinPoint;

    /**
     * Kept as a string and parsed to a long with MathUtils.parseLong wherever the topic id is
     * needed.
     */
    @Autowired(desc = "0")
    public String topicId = "0";

    @Autowired
    public String title = "";

    @Autowired
    public String coverUrl = "";

    private ConstraintLayout mTitleBarContainer;
    private ImageView topBg;
    private TextView tvDynamicTitleTop;
    private ImageButton ivBack;
    private ImageView ivStartPublish;
    MomentListFragment mMomentListFragment;
    private TextView tvDynamicTitleCenter;
    private TextView tvDynamicNum;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TopicMomentListActivity.java", TopicMomentListActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.home.moment.topic.TopicMomentListActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 65);
        onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.yy.mobile.ui.home.moment.topic.TopicMomentListActivity",
                        "", "", "", "void"), 231);
        onStopJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.yy.mobile.ui.home.moment.topic.TopicMomentListActivity",
                        "", "", "", "void"), 242);
    }

    /**
     * Formats the moment count: below 1000 it shows the plain number, otherwise thousands with two
     * decimals. For example, null gives "0条动态", 999 gives "999条动态", 1234 gives "1.23k条动态" and 1999
     * rounds to "2.00k条动态". The decimal mark follows the default locale.
     */
    private String getDynamicNumText(Long dataSize) {
        long totalNum = dataSize == null ? 0 : dataSize;
        if (totalNum >= 1000) {
            return String.format("%.2fk条动态", ((float) totalNum / 1000));
        }
        return String.format("%s条动态", totalNum);
    }

    // 生命周期方法经 ActivityLifeHook 切面执行
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Records this execution as a join point, then lets ActivityLifeHook's around advice
            // decide when the body in onCreate_aroundBody0 runs through the closure.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new TopicMomentListActivity$AjcClosure1(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable from the aspect through unchanged, checked ones
            // included, without wrapping it.
            throw rethrow(throwable);
        }
    }

    static final void onCreate_aroundBody0(TopicMomentListActivity activity, Bundle savedInstanceState,
                                           JoinPoint joinPoint) {
        // A static method cannot call super, so the superclass call goes through superOnCreate and
        // must come first.
        activity.superOnCreate(savedInstanceState);
        MLog.info(activity, "topicId:%s,title:%s,coverUrl:%s",
            activity.topicId, activity.title, activity.coverUrl);
        // The layout must be set before initTitleBar looks up its views. initContentView then
        // relies on tvDynamicNum, and setTransparentStatusBar on mTitleBarContainer and
        // mCollapsingToolbarLayout, all assigned in initTitleBar, which fixes this order.
        activity.setContentView(R.layout.activity_topic_moment_list);
        activity.initTitleBar();
        activity.initContentView();
        activity.setTransparentStatusBar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // A repeat of the same topicId leaves the page as it is; a missing topicId extra does not
        // match and falls through to a reload.
        if (intent.getStringExtra("topicId") != null && intent.getStringExtra("topicId").equals(topicId)) {
            return;
        }
        // setIntent comes before injection so that fields read from getIntent() see the new
        // extras; the header, the fragment and the unread marks are then rebuilt for the new
        // topic.
        setIntent(intent);
        Router.getInstance().inject(this);
        initTitleBar();
        initContentView();
        queryOnlineDataInterval();
    }

    private void initContentView() {
        // The replace below swaps out whatever fragment fl_content held, so running this again for
        // a new topic still leaves a single list.
        mMomentListFragment = MomentListFragment.Companion.newInstance(MathUtils.parseLong(topicId), 4, 0);
        mMomentListFragment.setActivityLifeCallBack(new MomentListFragment.ActivityLifeCallBack() {
            @Override
            public void onDataSizeChange(long dataSize) {
                // The count in the header follows every change in the fragment's data size.
                tvDynamicNum.setText(getDynamicNumText(dataSize));
            }

            @Override
            public void onViewCreated(View view, Bundle saveInstances) {
                mMomentListFragment.lazyLoadData();
            }
        });

        // commitAllowingStateLoss lets the transaction run even after the activity's state has
        // been saved, though the change may then be lost if that state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, mMomentListFragment, "MomentListFragment")
                .commitAllowingStateLoss();
    }

    private void initTitleBar() {
        ivStartPublish = findViewById(R.id.iv_start_publish);
        mCollapsingToolbarLayout = findViewById(R.id.toolbarLayout);
        appBarLayout = findViewById(R.id.appBarLayout);
        mTitleBarContainer = findViewById(R.id.title_bar_container);
        topBg = findViewById(R.id.top_bg);
        tvDynamicTitleCenter = findViewById(R.id.tv_dynamic_title_center);
        tvDynamicNum = findViewById(R.id.tv_dynamic_num);
        ivBack = findViewById(R.id.iv_back);
        tvDynamicTitleTop = findViewById(R.id.tv_dynamic_title_top);
        // loadTopBg draws only when coverUrl passes isSafeImageUrl; otherwise topBg keeps what the
        // layout gives it.
        loadTopBg();
        ivBack.setOnClickListener(v -> {
            finish();
        });
        tvDynamicTitleTop.setText(title);
        tvDynamicTitleCenter.setText("#" + title);
        tvDynamicNum.setText("");
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Records which look the header is in, so each swap below happens once per crossing
            // rather than on every scroll event.
            private boolean misAppbarExpand = true;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 when fully expanded to -totalScrollRange when
                // collapsed, so alpha falls from 1 to 0. For example, a range of 300 and an offset
                // of -150 give 0.5.
                float alpha = (totalScrollRange + verticalOffset) * 1.0f / totalScrollRange;
                topBg.setAlpha(alpha);
                tvDynamicTitleTop.setAlpha(Math.abs(1 - alpha));
                tvDynamicTitleCenter.setAlpha(alpha);
                tvDynamicNum.setAlpha(alpha);
                // The gap between 0.1 and 0.8 stops the header flipping back and forth: it takes
                // the collapsed look below 0.1 and returns only above 0.8.
                if (alpha < 0.1 && misAppbarExpand) {
                    misAppbarExpand = false;
                    ivBack.setImageResource(R.mipmap.icon_me_back_black);
                    ViewUtils.setStatusTextColor(TopicMomentListActivity.this, false);
                    tvDynamicTitleTop.setVisibility(View.VISIBLE);
                    tvDynamicTitleCenter.setVisibility(View.GONE);
                }
                if (alpha > 0.8 && !misAppbarExpand) {
                    misAppbarExpand = true;
                    ViewUtils.setStatusTextColor(TopicMomentListActivity.this, true);
                    tvDynamicTitleTop.setVisibility(View.GONE);
                    tvDynamicTitleCenter.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.icon_me_back_white);
                }
            }
        });
        ivStartPublish.setOnClickListener(new TopicMomentListActivity$3(this));
    }

    private boolean isSafeImageUrl() {
        // Accepts only non-empty URLs that start with "http", which covers "https" as well.
        return !TextUtils.isEmpty(coverUrl) && coverUrl.startsWith("http");
    }

    private void loadTopBg() {
        if (!isSafeImageUrl()) {
            return;
        }
        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder();
        builder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory options = builder.build();
        // Decodes the cover as a bitmap the width of the screen and dp_180 high, in RGB_565. It
        // centre-crops the image before laying the mask colour over it, shows the no-background
        // colour while loading and cross-fades into topBg.
        Glide.with(this)
                .asBitmap()
                .load(coverUrl)
                .override(ResolutionUtils.getScreenWidth(this),
                        getResources().getDimensionPixelSize(com.ixnofen.R.dimen.dp_180))
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(ContextCompat.getDrawable(this, R.color.me_top_no_bg))
                .transforms(new CenterCrop(),
                        new PhotoMaskTransformation(R.color.moment_topic_bg_mask_color))
                .transition(BitmapTransitionOptions.withCrossFade(options))
                .into(topBg);
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onResumeAspect(this, new TopicMomentListActivity$AjcClosure3(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onResume_aroundBody2(TopicMomentListActivity activity, JoinPoint joinPoint) {
        activity.superOnResume();
        // Each return to the page clears unread marks for the items the fragment holds at that
        // moment.
        activity.queryOnlineDataInterval();
    }

    @Override
    protected void onStop() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onStopJoinPoint, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onStopAspect(this, new TopicMomentListActivity$AjcClosure5(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onStop_aroundBody4(TopicMomentListActivity activity, JoinPoint joinPoint) {
        activity.superOnStop();
        // Leaving the page restarts the moment core's timers and stops any moment audio that is
        // playing.
        CoreManager.getCore(MomentCoreApi.class).startTimers();
        MomentAudioView.Companion.stopPlayAudio();
    }

    /**
     * 把ConstraintLayout的top margin 撑开，值为statusbar的高度。
     */
    private void setTransparentStatusBar() {
        // Lets content draw under the status bar, and makes the bar fully transparent because a
        // colour value of 0 has zero alpha.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(0);
        ViewUtils.setVirtualStatusBarMargin(mTitleBarContainer);
        int statusBarHeight = ResolutionUtils.getStatusBarHeight(getContext());
        // The collapsed header never shrinks below the status bar height plus dp_57; for example,
        // a 72px status bar and a 171px dp_57 give a minimum of 243px.
        mCollapsingToolbarLayout.setMinimumHeight(statusBarHeight
                + getResources().getDimensionPixelOffset(com.ixnofen.R.dimen.dp_57));
    }

    private void queryOnlineDataInterval() {
        // Before the fragment exists, the list passed on is null.
        List<String> allItemUid = mMomentListFragment == null ? null : mMomentListFragment.getAllItemUid();
        CoreManager.getCore(MomentCoreApi.class).clearUnreadByIds(allItemUid);
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause; the return
     * type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers give the static lifecycle bodies access to the superclass versions of
     * onCreate, onResume and onStop.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnStop() {
        super.onStop();
    }
}
