/*
 * Horizontal channel tool bar that inflates its layout and passes most calls on to a
 * ChannelBottomBar and auction calls to an AuctionBar. At construction it subscribes to the
 * RxUtils "K_ON_MIC_STATUS" event so that each emitted status refreshes the mic button and, in
 * play type 1, the more button. The subscription is held in mDisposable until the view is
 * detached. Clicks go through ClickEventHook.clickFilterHook with a ChannelToolBarClickClosure,
 * and that closure calls handleClick only if the hook proceeds.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.util.RxUtils;
import com.garvato.business.channel.info.ChannelListTheme;
import com.garvato.business.strategy.service.response.AuctionData;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.template.TemplateQuery;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 频道页 工具条
 */
public class ChannelToolBar extends LinearLayout implements View.OnClickListener, IChannelBottomBar {

    private static final String TAG = "ChannelToolBar";

    public static final String K_CLICK_EMOJ = "K_CLICK_EMOJ";

    private OnClickItemListener mListener;
    /**
     * The same view as mChannelBottomBar, since both are looked up by R.id.top_bar; setTheme uses
     * it only to set the background colour.
     */
    private View mTopBar; //工具条
    private ChannelBottomBar mChannelBottomBar;
    private AuctionBar mAuctionBar;

    /**
     * Holds the mic status subscription. It is disposed on detach and only the constructors
     * subscribe, so a detached and re-attached tool bar no longer gets mic status updates.
     */
    private io.reactivex.disposables.CompositeDisposable mDisposable = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Values accepted by setMicState; any other value falls through its default case and changes
     * nothing.
     */
    public static final int MIC_FORBIDDEN = 0;
    public static final int MIC_OPENING = 1;
    public static final int MIC_CLOSED = 2;


    /**
     * Retained only in source, so it has no effect at runtime and only marks the mic state
     * parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MicState {
    }

    public ChannelToolBar(Context context) {
        super(context);
        init(context);
    }

    public ChannelToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The lookups must follow the inflate call, which attaches the layout's children to this view.
     * The cast throws ClassCastException if top_bar is not a ChannelBottomBar.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_channel_tool_bar, this, true);
        mTopBar = findViewById(R.id.top_bar);

        mChannelBottomBar = (ChannelBottomBar) findViewById(R.id.top_bar);
        mAuctionBar = findViewById(R.id.auction_bar);
        initRxJava();
    }

    private void initRxJava() {
        // Each event payload is cast to int. Errors from the stream, including a failed cast, go
        // to the error consumer tagged with TAG.
        io.reactivex.disposables.Disposable disposable = RxUtils.instance().addObserver("K_ON_MIC_STATUS").subscribe(o -> {
            updateOnMicBtnStatus((int) o);
        }, RxUtils.errorConsumer(TAG));
        mDisposable.add(disposable);
    }


    @Override
    public void addBottomItem(int type) {
        mChannelBottomBar.addBottomItem(type);
    }

    public void showAuctionEntrance(boolean isShow) {
    }


    /**
     * The listener is handed to the auction bar here and not in setListener, so a listener set
     * after this call reaches the bar only at the next startAuction.
     */
    public void startAuction(AuctionData data) {
        mAuctionBar.setListener(mListener);
        mAuctionBar.setAuctionData(data);
    }

    /**
     * Only hides the auction bar; this class never sets it visible again, so that is left to the
     * AuctionBar code.
     */
    public void stopAuction() {
        mAuctionBar.setVisibility(GONE);
    }

    /**
     * 更新竞拍权限
     */
    public void updateAuctionPermission() {
        mAuctionBar.updatePermission();
    }

    /**
     * 竞拍出价
     */
    public void updateAuctionPrice(int price, String uid, String nickName) {
        mAuctionBar.updatePrice(price, uid, nickName);
    }


    public AuctionBar getAuctionBar() {
        return mAuctionBar;
    }

    public void setListener(OnClickItemListener listener) {
        mListener = listener;
    }

    public void recoveryView() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void setOpenVoice(boolean openVoice) {
        mChannelBottomBar.setOpenVoice(openVoice);
    }

    @Override
    public void setBottomBarClickListener(ChannelBottomBar.OnBottomItemClickListener listener) {
        mChannelBottomBar.setBottomBarClickListener(listener);
    }

    @Override
    public void setSendGiftBtnShowState(int index) {
        mChannelBottomBar.setSendGiftBtnShowState(index);
    }

    public void setMicBtnShow(boolean isShow) {
        mChannelBottomBar.setMicBtnShow(isShow);

    }

    /**
     * For example, MIC_OPENING (1) calls setOpenMic and then setStopPlaying(1), while
     * MIC_FORBIDDEN and MIC_CLOSED both pass 0.
     */
    public void setMicState(@MicState int state) {
        switch (state) {
            case MIC_FORBIDDEN:
                mChannelBottomBar.setForbiddenMic();
                setStopPlaying(0);
                break;
            case MIC_OPENING:
                mChannelBottomBar.setOpenMic();
                setStopPlaying(1);
                break;
            case MIC_CLOSED:
                mChannelBottomBar.setCloseMic();
                setStopPlaying(0);
                break;
            default:
                break;
        }
    }

    public void setPlaying() {

    }

    public void setStopPlaying() {
        setStopPlaying(1);
    }

    public void setStopPlaying(int index) {

    }

    public View getGiftBtn() {
        // Returns null when top_bar was not found in the inflated layout.
        if (mChannelBottomBar == null) {
            return null;
        }
        return mChannelBottomBar.getGiftBtn();
    }

    public void updateEmojiBtn(int emojCount) {
        mChannelBottomBar.updateEmojiBtn(emojCount);
    }

    /**
     * 显示礼物小红点
     */
    @Override
    public void showGiftRedDot(boolean isshow) {
        mChannelBottomBar.showGiftRedDot(isshow);
    }

    @Override
    public void showChatRedDot(boolean isshow) {
        mChannelBottomBar.showChatRedDot(isshow);
    }

    @Override
    public void showMsgRedDot(boolean isshow) {
        mChannelBottomBar.showMsgRedDot(isshow);
    }

    @Override
    public void showChatRedNum(final int num) {
        mChannelBottomBar.showChatRedNum(num);
    }

    @Override
    public void showMoreBtn(boolean isShow) {
        mChannelBottomBar.showMoreBtn(isShow);
    }

    /**
     * 显示+号上小红点
     */
    @Override
    public void showAddBtnRedDot(boolean isShow) {
        mChannelBottomBar.showAddBtnRedDot(isShow);
    }

    /**
     * 更新上麦按钮UI
     */
    public void updateOnMicBtnStatus(final int status) {
        // The null check skips only the mic button; the more button logic below still runs.
        if (mChannelBottomBar != null) {
            mChannelBottomBar.updateOnMicBtn(status);
        }
        // The more button is re-shown only in play type 1, and then only for the mic owner.
        TemplateQuery query = CoreManager.getCore(TemplateCore.class);
        if (query != null && query.isPlayType(1)) {
            showMoreBtn(query.isMicOwner());
        }
    }

    public void showNormalMsgItem(boolean isShow) {
        if (mChannelBottomBar != null) {
            mChannelBottomBar.showNormalMsgItem(isShow);
        }
    }

    /**
     * 语音高亮处理
     */
    @Override
    public void setVoiceHighlight(final boolean isTurnOn) {
        mChannelBottomBar.setVoiceHighlight(isTurnOn);
    }

    @Override
    public void setVoiceHighlight(boolean isOnMic, boolean isCallEnable) {
        mChannelBottomBar.setVoiceHighlight(isOnMic,isCallEnable);
    }

    public void setTheme(ChannelListTheme theme) {
        // The background takes the theme's title text colour. It is applied to the same view that
        // then gets the bar theme and the mic button theme.
        mTopBar.setBackgroundColor(theme.getTitleTextColor());
        mChannelBottomBar.setTheme(theme);
        mChannelBottomBar.setChannelMicButtonTheme(theme);
    }

    /**
     * One object serves both the auction bar callbacks and quick message sending.
     */
    public interface OnClickItemListener extends AuctionBar.OnClickAuctionListener {

        /**
         * 快速发言
         */
        boolean onQuickMsgSend(String text);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing here stops mic status events from updating a view that is no longer attached.
        mDisposable.dispose();
    }

    /**
     * Built once in the static initializer, before any onClick can use it to make a join point.
     */
    private static JoinPoint.StaticPart onClickSignature = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory(
                "ChannelToolBar.java", ChannelToolBar.class);
        onClickSignature = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.gamevoice.widget.ChannelToolBar", "android.view.View", "v", "", "void"), 167);
    }

    /**
     * Target method that ChannelToolBarClickClosure.run calls with the state captured in onClick.
     */
    static final void handleClick(ChannelToolBar _this, View view, JoinPoint joinPoint) {
    }

    // 点击经 ClickEventHook 过滤后再执行 handleClick
    @Override
    public void onClick(final View v) {
        // The tool bar is passed as both this and target, and v as the only argument.
        JoinPoint joinPoint
                = Factory.makeJP(onClickSignature,this,this,v);
        ClickEventHook aspect = ClickEventHook.aspectOf();
        // The state array order {this, v, joinPoint} must match the indexes that
        // ChannelToolBarClickClosure.run reads.
        org.aspectj.lang.ProceedingJoinPoint ajc_around_closure
                = new com.yy.mobile.ui.gamevoice.widget.ChannelToolBarClickClosure(new Object[]{this,
                v,
                joinPoint
        }).linkClosureAndJoinPoint(0x11010);
        // handleClick runs only if clickFilterHook proceeds the closure; otherwise the click is
        // dropped.
        aspect.clickFilterHook(v,
                ajc_around_closure);
    }


}
