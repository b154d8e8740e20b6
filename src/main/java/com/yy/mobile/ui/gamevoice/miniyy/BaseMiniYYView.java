/*
 * A panel for the mini window that shows a chat message list, a channel icon, a stranger-call
 * banner, a loading or error status area, a slide-in tip and a keyboard guide countdown. It finds
 * its child views only in onFinishInflate, through init: core-client registration, then view
 * lookup, then click listeners. Methods that touch child views need that step to have run first.
 * Clicks are routed to small listener classes that read mListener or call MiniYYViewController.
 * Subclasses add content through addCustomView and switch areas with the show and hide methods.
 * The panel is 400dp along one axis, and that size is set again on orientation change and whenever
 * the panel becomes visible.
 */
package com.yy.mobile.ui.gamevoice.miniyy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.gamevoice.miniyy.adapter.MiniMessageListAdapter;
import com.yy.mobile.ui.widget.CountDownText;
import com.yy.mobile.ui.widget.textview.DrawableCenterTextView;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.miniyy.IMiniYYClient;
import com.garvato.business.im.MyMessageInfo;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.List;

public class BaseMiniYYView extends RelativeLayout {

    private CircleImageView mChannelIcon;
    private View leftView;
    private View mTitleBar;
    private MiniMessageListAdapter mAdapter;
    private List<MyMessageInfo> mImChatList;
    private RecyclerView msgList;
    private View btnBack2App;
    private View mChannelIconlayout;
    private View dismissPart;

    private View strangerCallView;
    private TextView tvStrangerNick;
    private ImageView ivCallingPlayView;
    private View btnCallingView;
    private ImageView btnSetting;

    private ProgressBar mProgress;
    private TextView reloadText;
    private View statusLayout;
    private ViewGroup dataLayout;
    private DrawableCenterTextView mTipView;
    /**
     * Pixel height of the tip, 26dp, set in initView; the tip slides by this distance. It is 0
     * until init runs.
     */
    private int mTipViewHeight;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds the view, normally the
     * UI thread; toast posts the hide step here.
     */
    private Handler mHandler = new Handler();

    private CountDownText mKbGuideTv;

    /**
     * Package-private so the listener classes can read it directly; while it is null, channel
     * icon, setting and dismiss taps notify no one.
     */
    OnBaseViewClickListener mListener;
    private OnMessageClickListener onMsgClickListener;
    private OnVisibilityChangeListener mVisibleListener;


    public BaseMiniYYView(Context context) {
        super(context);
    }

    public BaseMiniYYView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMiniYYView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Converts using the current display metrics and truncates, so 400dp at density 2.75 gives
     * 1100px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    private void hideTipView() {
        // Slides from rest up by its own height, after a 2000 ms delay, over 1500 ms. The listener
        // is added after start, but the end is still at least 3500 ms away, so it fires.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTipView, "translationY", 0, -mTipViewHeight);
        animator.setDuration(1500);
        animator.setStartDelay(2000);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE removes the tip from layout once it is off screen; showTipView makes it
                // VISIBLE again.
                mTipView.setVisibility(GONE);
            }
        });
    }

    private void init(Context context) {
        // The order matters: initListener reads fields that initView fills, so calling it earlier
        // would throw a NullPointerException.
        CoreManager.registerAnnotatedClient(this);
        initView(context);
        initListener();
    }

    private void initKbGuide() {
        mKbGuideTv = (CountDownText) findViewById(R.id.keyboard_guide);
        mKbGuideTv.updateTitleFormat("打开YY游戏键盘（%d）");
        mKbGuideTv.setCountDownListener(new CountDownText.AbsCountDownListener() {
            @Override
            public void onFinish() {
                // Hides the guide when its countdown ends.
                mKbGuideTv.setVisibility(GONE);
            }
        });
        mKbGuideTv.setAlwaysEnable();
        mKbGuideTv.setOnClickListener(new KbGuideClickListener(this));
        final int highLightColor = Color.parseColor("#ff4f4f");
        mKbGuideTv.setUiListener(new CountDownText.CountUiListener() {
            @NonNull
            @Override
            public CharSequence getCountText(long time) {
                String text = String.format("打开YY游戏键盘(%d)", time);
                SpannableString ss = new SpannableString(text);
                // The fixed prefix is 8 characters and "(" sits at index 9 minus one, so the span
                // begins at the first digit and stops before ")". For time 4 the text length is 11
                // and the span is [9,10), just "4"; for time 10 it is [9,11), "10".
                ss.setSpan(new ForegroundColorSpan(highLightColor), 9, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return ss;
            }
        });
        // The guide is shown and started only when ImeUtil reports an active, non-default input
        // method; otherwise it keeps the visibility set in the layout.
        if (ImeUtil.isActiveAndNotDefaultIme(getContext())) {
            mKbGuideTv.setVisibility(VISIBLE);
            mKbGuideTv.setup(4);
        }
    }

    private void initListener() {
        // Each listener keeps a reference to this view, so its performClick can reach mListener or
        // the context.
        btnBack2App.setOnClickListener(new Back2AppClickListener(this));
        mChannelIconlayout.setOnClickListener(new ChannelIconClickListener(this));
        btnSetting.setOnClickListener(new SettingClickListener(this));
        dismissPart.setOnClickListener(new DismissClickListener(this));
    }

    private void initView(Context ctx) {
        mTitleBar = findViewById(R.id.head);
        leftView = findViewById(R.id.left_view);
        final LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        msgList = findViewById(R.id.mini_msg_list);
        mChannelIcon = findViewById(R.id.channel_icon);
        mAdapter = new MiniMessageListAdapter(ctx);
        msgList.setAdapter(mAdapter);
        msgList.setLayoutManager(lm);
        btnBack2App = findViewById(R.id.back_to_app);
        mChannelIconlayout = findViewById(R.id.channel_icon_layout);
        strangerCallView = findViewById(R.id.stranger_call_view);
        tvStrangerNick = findViewById(R.id.stranger_nick);
        btnCallingView = findViewById(R.id.calling_view);
        ivCallingPlayView = findViewById(R.id.play_view);
        // The calling button gets its listener here, not in initListener, right after the view is
        // found.
        btnCallingView.setOnClickListener(new CallingViewClickListener(this));
        btnSetting = findViewById(R.id.mini_setting);
        mProgress = findViewById(R.id.mini_progress);
        reloadText = findViewById(R.id.mini_reload);
        statusLayout = findViewById(R.id.mini_status);
        dataLayout = findViewById(R.id.mini_content);

        mTipViewHeight = ResolutionUtils.dip2px(getContext(), 26);
        mTipView = findViewById(R.id.mini_tip_view);

        // Runs inside initView, so the keyboard guide is fully wired before initListener runs.
        initKbGuide();
        dismissPart = findViewById(R.id.dismiss_part);
    }

    private void showTipView(String msg) {
        mTipView.setText(msg);
        // Starts one tip-height above its rest position, so the animation below slides it down
        // into place over 1000 ms.
        mTipView.setTranslationY(-mTipViewHeight);
        mTipView.setVisibility(VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTipView, "translationY", -mTipViewHeight, 0);
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * 添加子view到主界面，受管理
     */
    protected void addCustomView(View customView) {
        // The timestamps logged before and after the add measure how long the insertion takes.
        MLog.debug("BaseMiniYYView", System.currentTimeMillis() + "");
        if (customView == null) {
            return;
        }
        // Android throws IllegalStateException when a view that already has a parent is added, so
        // the view is detached first; the parent is assumed to be a ViewGroup.
        if (customView.getParent() != null) {
            ((ViewGroup) customView.getParent()).removeView(customView);
        }
        // Appended as the last child of the content area, with default layout params.
        dataLayout.addView(customView);

        MLog.debug("BaseMiniYYView", System.currentTimeMillis() + "");
    }

    /**
     * 隐藏主渠道
     */
    protected void hideChannelIcon() {
        // The null check makes this a no-op before inflation, unlike hideEdge and showEdge, which
        // need init to have run.
        if (mChannelIconlayout != null) {
            mChannelIconlayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏最外层UI
     */
    protected void hideEdge() {
        mTitleBar.setVisibility(View.GONE);
        leftView.setVisibility(View.GONE);
    }

    protected final void hideStatus() {
        // Hides the whole status area, spinner and reload text included, whatever state
        // showLoading or showError left.
        statusLayout.setVisibility(GONE);
    }

    public void hideStrangerCall() {
        strangerCallView.setVisibility(View.GONE);
        // The cast throws if the play view holds some other drawable type; a null drawable is
        // skipped.
        AnimationDrawable an = (AnimationDrawable) ivCallingPlayView.getDrawable();
        if (an != null) {
            an.stop();
        }
    }

    public void loadChannelIcon(String uri, int resId) {
        // Loads the image through FaceHelper as a group face into mChannelIcon, with the default
        // channel logo as placeholder.
        FaceHelper.loadFaceWithPlaceholder(uri, 0, FaceHelper.FaceType.GroupFace, mChannelIcon, R.drawable.icon_mobile_channel_logo_default);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reports VISIBLE on every attach, whatever the actual visibility. This is the only place
        // the class notifies mVisibleListener.
        if (mVisibleListener != null) {
            mVisibleListener.onVisibilityChange(VISIBLE);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        MLog.debug("BaseMiniYYView", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // Landscape makes a 400dp-wide column that fills the height; portrait makes a full-width
        // strip 400dp tall. Both are pinned to the parent's bottom. Any other orientation value
        // leaves the current params as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            RelativeLayout.LayoutParams param = new LayoutParams(dp2px(400), ViewGroup.LayoutParams.MATCH_PARENT);
            param.addRule(ALIGN_PARENT_BOTTOM);
            setLayoutParams(param);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(400));
            param.addRule(ALIGN_PARENT_BOTTOM);
            setLayoutParams(param);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // init is deferred to this point because the child views looked up by id exist only once
        // inflation has finished.
        init(getContext());
    }

    public void onStop() {
        // Undoes the registration made in init. Nothing here ties it to detach, so the owner has
        // to call it.
        CoreManager.unregisterClient(this);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        MLog.debug("BaseMiniFragment", "onVisibilityChanged hasListener = " + (mVisibleListener != null));
        // This callback also fires when an ancestor's visibility changes. Setting the size again
        // on VISIBLE picks up orientation changes that happened while the panel was hidden.
        if (visibility == View.VISIBLE) {
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RelativeLayout.LayoutParams param = new LayoutParams(dp2px(400), ViewGroup.LayoutParams.MATCH_PARENT);
                param.addRule(ALIGN_PARENT_BOTTOM);
                setLayoutParams(param);
            } else if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                RelativeLayout.LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(400));
                param.addRule(ALIGN_PARENT_BOTTOM);
                setLayoutParams(param);
            }
        }
    }

    public void setBaseViewClickListener(OnBaseViewClickListener listener) {
        mListener = listener;
    }

    public void setDataList(List<MyMessageInfo> list) {
        // Keeps the caller's list reference and passes that same list to the adapter.
        mImChatList = list;
        mAdapter.setData(mImChatList);
    }

    public void setOnMessageClickListener(OnMessageClickListener onMsgClickListener) {
        this.onMsgClickListener = onMsgClickListener;
        // Stored and also forwarded to the adapter, which attaches it to the message rows.
        mAdapter.setOnMessageClickListener(onMsgClickListener);
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        mVisibleListener = listener;
    }

    public void setSelectedItem(long topSid) {
        // -1 gives the channel icon layout a translucent black background and passes -1 to the
        // adapter. Any other id makes that background fully transparent and marks that id in the
        // adapter.
        if (topSid == -1) {
            mChannelIconlayout.setBackgroundColor(Color.parseColor("#88000000"));
            mAdapter.setSelected(-1);
        } else {
            mChannelIconlayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            mAdapter.setSelected(topSid);
        }
    }

    /**
     * 显示主渠道
     */
    protected void showChannelIcon() {
        if (mChannelIconlayout != null) {
            mChannelIconlayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示最外层UI
     */
    protected void showEdge() {
        // Restores the title bar and left view that hideEdge hid.
        mTitleBar.setVisibility(View.VISIBLE);
        leftView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误状态
     */
    protected final void showError() {
        // The error state shows the reload text and hides the spinner; showLoading does the
        // reverse, and both make the status area visible.
        statusLayout.setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
        reloadText.setVisibility(VISIBLE);
    }

    @CoreClientListener(coreClientClass = IMiniYYClient.class)
    public void showKbGuide() {
        // Same condition as in initKbGuide, plus a null check, because this can be called before
        // onFinishInflate has found the guide; a call restarts the countdown.
        if (ImeUtil.isActiveAndNotDefaultIme(getContext()) && mKbGuideTv != null) {
            mKbGuideTv.setVisibility(VISIBLE);
            mKbGuideTv.setup(4);
        }
    }

    /**
     * 加载中
     */
    protected final void showLoading() {
        statusLayout.setVisibility(VISIBLE);
        mProgress.setVisibility(VISIBLE);
        reloadText.setVisibility(GONE);
    }

    public void showStrangerCall(String nick) {
        // Starts the call animation if the drawable is set; hideStrangerCall stops it.
        strangerCallView.setVisibility(View.VISIBLE);
        tvStrangerNick.setText(nick);
        AnimationDrawable an = (AnimationDrawable) ivCallingPlayView.getDrawable();
        if (an != null) {
            an.start();
        }
    }

    public void toast(String msg) {
        // Timing: the tip slides in over 0 to 1000 ms. hideTipView is posted, so it starts on a
        // later message-loop turn and then waits 2000 ms. The tip rests from about 1000 to 2000
        // ms, slides out from about 2000 to 3500 ms, then goes GONE.
        showTipView(msg);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                hideTipView();
            }
        });
    }

    public static interface OnMessageClickListener {
        public void onMessageClick(MyMessageInfo info);
    }

    /**
     * 可见性变化
     */
    public static interface OnVisibilityChangeListener {
        void onVisibilityChange(int visible);
    }

    /**
     * 标题View的点击事件
     */
    public static interface OnBaseViewClickListener {

        /**
         * 点击渠道icon
         */
        public void onClickChannelIcon();

        /**
         * 点击了设置按钮
         */
        public void onClickSetting();

        /**
         * 点击title消失部分
         */
        public void onClickTitleDismissPart();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches this view, so taps on empty areas do
        // not fall through to views behind it. Children still get their own events first.
        return true;
    }
}
