/*
 * A screen where the user enters a bid for the current auction, starting from the auction core's
 * current price, and sends it through GameVoiceAuctionClient. onCreate, onStart, onStop and
 * onClick only build AspectJ join points and pass closures to ActivityLifeHook or ClickEventHook,
 * which call the static *_aroundBody methods that hold the real logic. The bid lives in myPrice
 * and mTimesPrice, which the button handlers and the EditText watcher keep in step; getExtra turns
 * them into a label sent with the bid. Core callbacks arrive only between onStart and onStop,
 * while the activity is registered with CoreManager.
 */
package com.yy.mobile.ui.auction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.richtext.InputFilterNumberRange;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.aop.ActivityLifeHook;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.widget.AbsTextWatcher;
import com.yy.mobile.util.ImeUtil;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.gamevoice.GameVoiceAuctionClient;
import com.garvato.business.gamevoice.IChanActivityClient;
import com.garvato.business.gamevoice.IGameVoiceClient;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.service.resp.AddPriceAuctionResp;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 报价界面
 */
public class AddAuctionPriceActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AddAuctionPriceActivity";
    /**
     * Intent extra key shared by launch and initParams.
     */
    private static final String KEY_AUCTION = "auctionId";

    // Join point metadata for the lifecycle and click aspects
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;

    private View mCancelBtn;
    private View mConfirmBtn;
    private TextView mAddPieceBtn;
    private View mDoubleBtn;

    private TextView mUnit0Tv;
    private TextView mUnit1Tv;

    private TextView mCurrentPriceTv;
    private EditText mMyPriceTv;

    private long auctionId;
    private long mTopSid;
    private long mSubSid;
    /**
     * mCurrentPrice is the latest known price: the core status at creation, later replaced by
     * other users' accepted bids. myPrice mirrors the number in mMyPriceTv.
     */
    private int mCurrentPrice;
    private int myPrice;

    /**
     * Multiplier from the double button. It doubles on each press and resets to 1 on any other
     * edit or +5, and getExtra reports it only while it still matches myPrice.
     */
    private int mTimesPrice = 1;

    /**
     * 70dp in pixels, restored as bottom padding when the root is at full height.
     */
    private int mRootBottomPadding;

    private View mRootView;
    /**
     * Tallest root height seen so far, used as the reference for full height.
     */
    private int maxRootHeight;
    /**
     * On each layout, compares the root height with the tallest seen. At full height it restores
     * the bottom padding and takes focus off the price field; when the root is shorter it removes
     * the padding. The padding checks call setPadding, which requests another layout, only on a
     * real change.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int h = mRootView.getHeight();
            maxRootHeight = Math.max(h, maxRootHeight);
            // After the max update, equality means this is the tallest height yet. For example,
            // heights 800 then 500 send the second pass to the else branch.
            if (maxRootHeight == h) {
                if (mRootView.getPaddingBottom() == 0) {
                    mRootView.setPadding(mRootView.getPaddingLeft(), mRootView.getPaddingTop(), mRootView.getPaddingRight(), mRootBottomPadding);
                }
                mMyPriceTv.clearFocus();
            } else {
                if (mRootView.getPaddingBottom() != 0) {
                    mRootView.setPadding(mRootView.getPaddingLeft(), mRootView.getPaddingTop(), mRootView.getPaddingRight(), 0);
                }
            }
        }
    };

    static {
        // Fills the static join-point parts once, before any instance method builds a JoinPoint
        // from them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each static part records the execution signature of one advised method: onCreate,
        // onClick, onStart and onStop.
        Factory factory = new Factory("AddAuctionPriceActivity.java", AddAuctionPriceActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.yy.mobile.ui.auction.AddAuctionPriceActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 89);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.auction.AddAuctionPriceActivity", "android.view.View", "view",
                        "", "void"), 169);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.yy.mobile.ui.auction.AddAuctionPriceActivity", "", "", "", "void"), 259);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.yy.mobile.ui.auction.AddAuctionPriceActivity", "", "", "", "void"), 265);
    }

    @Override
    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onJoinChannel(long topSid, long subSid) {
        // Closes the screen when either id differs from those captured in initParams. finish does
        // not return early, so the log line still runs.
        if (topSid != mTopSid || mSubSid != subSid) {
            finish();//换房间了
        }
        MLog.info(TAG, "onJoinChannel(long %d, long %d) and:%d,%d", topSid, subSid, mTopSid, mSubSid);
    }

    @CoreClientListener(coreClientClass = IGameVoiceClient.class)
    public void onLeaveChannel() {
        finish();
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onEndAction(boolean ok, String error) {
        // Only a successful end closes the screen; on failure the error text is ignored and the
        // screen stays.
        if (ok)
            finish();
    }

    @CoreClientListener(coreClientClass = IChanActivityClient.class)
    public void onAddAuctionPrice(boolean ok, AddPriceAuctionResp info) {
        if (info == null) {
            dismissDialog();
            toast("抱歉，报价失败");
        } else if (!info.isSuccess()) {
            dismissDialog();
            toast(info.getReason());
        } else if (ok) {
            if (CoreManager.getAuthCore().isMe(info.getUid()))
            { toast("报价成功"); finish(); }
            else {
                // Changing mCurrentPrice moves the floor used by the +5 and double buttons and the
                // base used by isNoTimesPrice. myPrice is left as typed.
                mCurrentPrice = info.getPrice();
                mCurrentPriceTv.setText(String.valueOf(mCurrentPrice));
                toast("最新报价已更新");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The real onCreate work runs only when the aspect invokes this closure, which calls
            // onCreate_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            hook.onCreateAspect(this, new AddAuctionPriceActivity$AjcClosure1(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable from the aspect propagate unchanged without a throws
            // clause.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Order matters: the layout must be set before findViews, and the views must exist before
     * initViews wires them.
     */
    static final void onCreate_aroundBody0(AddAuctionPriceActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_add_auction_price);
        activity.initParams();
        activity.findViews();
        activity.initViews();
    }

    @Override
    protected void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            // Same pattern as onCreate, ending in onStart_aroundBody4.
            hook.onStartAspect(this, new AddAuctionPriceActivity$AjcClosure5(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onStart_aroundBody4(AddAuctionPriceActivity activity, JoinPoint joinPoint) {
        activity.super$onStart();
        // Registering here routes the CoreClientListener callbacks to this activity until onStop
        // removes it.
        CoreManager.addClient(activity);
    }

    @Override
    protected void onStop() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            ActivityLifeHook hook = ActivityLifeHook.aspectOf();
            Object[] state = {this, joinPoint};
            hook.onStopAspect(this, new AddAuctionPriceActivity$AjcClosure7(state).linkClosureAndJoinPoint(69904));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onStop_aroundBody6(AddAuctionPriceActivity activity, JoinPoint joinPoint) {
        activity.super$onStop();
        // After removal, bid results and channel events no longer reach this activity.
        CoreManager.removeClient(activity);
    }

    private void addPrice() {
        // The onAddAuctionPrice failure branches dismiss this progress dialog. The bid sends
        // myPrice as it stands, with the label from getExtra.
        getDialogManager().showProgressDialog(getContext(), "正在报价..");
        CoreManager.getCore(GameVoiceAuctionClient.class).sendChannelMessage(auctionId, myPrice, getExtra());
        CoreManager.getCore(StatisticReport.class).reportAuctionAddPrice();
    }

    private String getExtra() {
        // With current 10, myPrice 15 and multiplier 1, the label is "+5" followed by the auction
        // title. With current 10 doubled twice to 40 and multiplier 4, it is "4倍".
        if (isNoTimesPrice()) {
            return String.format("+%d%s", myPrice - mCurrentPrice, CoreManager.getCore(GameVoiceAuctionClient.class).getTitle());
        }

        return String.format("%d倍", mTimesPrice);
    }

    private void initParams() {
        Intent intent = getIntent();
        // Yields 0 when the extra is absent.
        auctionId = intent.getLongExtra(KEY_AUCTION, 0);
        mTopSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();
        mSubSid = CoreManager.getGameVoiceSupport().getCurrentTopSid();

        // Converted for the current screen density.
        mRootBottomPadding = ResolutionUtils.dip2px(getContext(), 70);
    }

    private void findViews() {
        mCancelBtn = findViewById(R.id.cancel_btn);
        mConfirmBtn = findViewById(R.id.ok_btn);

        mAddPieceBtn = (TextView) findViewById(R.id.add_piece_btn);
        mDoubleBtn = findViewById(R.id.double_btn);

        mUnit0Tv = (TextView) findViewById(R.id.c_price_unit_tv);
        mUnit1Tv = (TextView) findViewById(R.id.price_unit_tv);

        mCurrentPriceTv = (TextView) findViewById(R.id.c_price_num_tv);
        mMyPriceTv = (EditText) findViewById(R.id.price_num_tv);

        mMyPriceTv.setFilters(new InputFilter[]{new InputFilterNumberRange(0, Integer.MAX_VALUE)});

        mRootView = findViewById(com.ixnofen.R.id.container);
    }

    private boolean isNoTimesPrice() {
        // True when no doubling applies: multiplier 1, or myPrice differs from current times
        // multiplier. For example, current 10, typed 30, then double gives 60 with multiplier 2,
        // but 10*2 is 20, so the additive form is used.
        return mTimesPrice == 1 || mCurrentPrice * mTimesPrice != myPrice;
    }

    private void initViews() {
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mAddPieceBtn.setOnClickListener(this);
        mDoubleBtn.setOnClickListener(this);

        String title = CoreManager.getCore(GameVoiceAuctionClient.class).getTitle();
        mUnit0Tv.setText(title);
        mUnit1Tv.setText(title);
        mAddPieceBtn.setText(String.format("加5%s", title));

        // Both prices start equal, so the confirm check and the label start from a difference of
        // 0.
        myPrice = mCurrentPrice = CoreManager.getCore(GameVoiceAuctionClient.class).getStatus();
        mCurrentPriceTv.setText(String.valueOf(myPrice));
        mMyPriceTv.setText(String.valueOf(myPrice));
        mMyPriceTv.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Stores the parsed value and enables confirm only if the auction core's
                // checkPermission accepts it.
                myPrice = StringUtils.safeParseInt(s.toString());

                mConfirmBtn.setEnabled(CoreManager.getCore(GameVoiceAuctionClient.class).checkPermission(myPrice));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged, so myPrice still holds the previous
                // value here, and the multiplier resets only when the new text parses differently.
                // Button handlers set myPrice before setText, so their own updates do not trigger
                // a reset.
                int oldPrice = StringUtils.safeParseInt(s.toString());
                if (myPrice != oldPrice)
                    revertTimePrice();
            }
        });
        mMyPriceTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus reports the "frame" input type for statistics.
                if (hasFocus)
                    reportAddPriceType("frame");
            }
        });

        // Sets the initial enabled state, because the setText above ran before the watcher was
        // attached.
        mConfirmBtn.setEnabled(CoreManager.getCore(GameVoiceAuctionClient.class).checkPermission(myPrice));
        // Added last because the listener reads mRootView, mMyPriceTv and mRootBottomPadding.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private void revertTimePrice() { mTimesPrice = 1; }
    private void reportAddPriceType(String type) {
        CoreManager.getCore(StatisticReport.class).reportAuctionPriceType(type);
    }

    /**
     * context must be an Activity, since it is cast to apply the fade transition.
     */
    public static void launch(Context context, long auctionId) {
        Intent i = new Intent(context, AddAuctionPriceActivity.class);
        i.putExtra(KEY_AUCTION, auctionId);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(com.yy.magerpage.R.anim.fade_in, com.yy.magerpage.R.anim.fade_out);
    }

    @Override
    public void finish() {
        // Every close applies the same fade pair as launch, including closes caused by core
        // callbacks.
        super.finish();
        overridePendingTransition(com.yy.magerpage.R.anim.fade_in, com.yy.magerpage.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        // ClickEventHook.clickFilterHook decides whether onClick_aroundBody2 runs for this click.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
        ClickEventHook hook = ClickEventHook.aspectOf();
        Object[] state = {this, v, joinPoint};
        hook.clickFilterHook(v, new AddAuctionPriceActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClick_aroundBody2(AddAuctionPriceActivity activity, View v, JoinPoint joinPoint) {
        // Views are matched by identity against the fields set in findViews.
        if (v == activity.mCancelBtn) {
            activity.finish();
        } else if (v == activity.mConfirmBtn) {
            activity.addPrice();
        } else if (v == activity.mAddPieceBtn) {
            // Starts from the larger of the current and typed price, adds 5 in long, and caps at
            // Integer.MAX_VALUE. Current 100 with typed 80 gives 105; typed 2147483645 gives
            // 2147483647.
            activity.myPrice = (int)Math.min(Integer.MAX_VALUE, Math.max(activity.mCurrentPrice, StringUtils.safeParseInt(activity.mMyPriceTv.getText().toString())) + 5L);
            activity.mMyPriceTv.setText(String.valueOf(activity.myPrice));
            // The explicit reset is needed because the watcher saw no change, since myPrice was
            // set before setText.
            activity.revertTimePrice();
            activity.mMyPriceTv.clearFocus();

            activity.reportAddPriceType("five");
        } else if (v == activity.mDoubleBtn) {
            // Uses the same floor as +5, doubled in long: current 10 with typed 30 gives 60.
            // mTimesPrice doubles on every press, whichever value formed the floor.
            long nVal = Math.max(activity.mCurrentPrice, StringUtils.safeParseInt(activity.mMyPriceTv.getText().toString())) * 2L;
            activity.mTimesPrice *= 2;
            activity.myPrice = (int)Math.min(Integer.MAX_VALUE, nVal);
            activity.mMyPriceTv.setText(String.valueOf(activity.myPrice));
            activity.mMyPriceTv.clearFocus();

            activity.reportAddPriceType("doube");
        }

        // The soft keyboard is hidden after every click, including cancel.
        ImeUtil.hideIME(activity);
    }

    /**
     * The cast to the inferred type T lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static around-body methods reach BaseActivity.onCreate, which they cannot call
     * through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onStart() {
        // Bridge to BaseActivity.onStart for onStart_aroundBody4.
        super.onStart();
    }

    private void super$onStop() {
        // Bridge to BaseActivity.onStop for onStop_aroundBody6.
        super.onStop();
    }

}
