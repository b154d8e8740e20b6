/*
 * Gift combo button. After a gift is sent, startShowCombo shows the button, restarts its countdown
 * and stores the event. Each clickCombo resends the stored event through buyAndGift, and a
 * successful response calls startShowCombo again, extending the combo. When the countdown
 * finishes, cancelCombo hides the button and clears the event. Requests go to ChargeCore with a
 * 5-second timeout and are answered on the main thread; their subscriptions are kept so onDestroy
 * can dispose them.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.aop.click.ClickHookInterval;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gift.ChargeDialog;
import com.yy.mobile.ui.gift.SendGiftEvent;
import com.yy.mobile.ui.gift.v2.ComboNumProducer;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.ext.SvgaImageViewExtKt;
import com.yy.mobile.ui.widget.CountDownText;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.revenue.ChargeCore;
import com.garvato.business.revenue.ConsumeAndUseRequest;
import com.garvato.business.revenue.ConsumeMultiUserRequest;
import com.garvato.business.revenue.RevenueUserInfo;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.user.UserInfo;
import com.garvato.business.user.UserService;
import com.garvato.business.vipseat.VipSeatApi;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 礼物连击按钮
 */
@ClickHookInterval(inverval = 300L)
public class ComboButton extends RelativeLayout {

    private static final String TAG = "ComboButton";

    private CountDownText mComboCountTv;
    private SVGAImageView mComboBtn;
    private SVGAImageView mComboClick;
    private ImageView mNumImg;

    /**
     * Event resent by clickCombo; cancelCombo sets it to null, and sendGift then cancels and logs
     * instead of sending.
     */
    private SendGiftEvent mLastEvent;

    /**
     * Each gift request adds its subscription here; onDestroy disposes those not yet disposed.
     */
    private List<Disposable> mDisposables = new ArrayList<>(2);

    public ComboButton(Context context) {
        super(context);
    }

    public ComboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComboButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.combo_button, this, true);

        mComboCountTv = (CountDownText) findViewById(R.id.combo_count_tv);
        mComboBtn     = (SVGAImageView) findViewById(R.id.combo_btn);
        mComboClick   = (SVGAImageView) findViewById(R.id.combo_style);

        mNumImg   = (ImageView) findViewById(R.id.count_img);
        mComboCountTv.setCountInterval(200L);
        // On each countdown tick the producer renders the count as a bitmap, shown in mNumImg.
        final ComboNumProducer numProducer = new ComboNumProducer(context);
        mComboCountTv.setCountDownListener(new CountDownText.AbsCountDownListener() {
            @Override
            public void onCountdown(long count) {
                mNumImg.setImageBitmap(numProducer.getCdText((int) count));
            }

            @Override
            public void onFinish() {
                // Running out of count hides the button and drops the stored event.
                cancelCombo();
            }
        });
    }

    /**
     * 处理礼物连击事件
     * 每次收到新的礼物加入连击事件更新时间重置倒数计时器
     * 当发送最后一个礼物加入连击事件时会显示 按钮可点击
     * @return 是否同一个连击包
     */
    public boolean startShowCombo(SendGiftEvent sendGiftEvent) {
        // A stored id of 0 (the default) disables this check. Only a positive id that matches the
        // event's prop id cancels the combo and returns false.
        long pkTipGiftId = CommonPref.instance().getLong("KEY_PK_TIP_GIFT_ID", 0L);
        if (pkTipGiftId > 0 && sendGiftEvent.mPropsId == pkTipGiftId) {
            MLog.info(TAG, "startShowCombo no show pkTipGiftId %s", pkTipGiftId);
            cancelCombo();
            return false;
        }
        // Compared before mLastEvent is replaced, so the result says whether this event matches
        // the previous one, using SendGiftEvent.equals.
        boolean equals = mLastEvent != null && mLastEvent.equals(sendGiftEvent);
        // Each call restarts the countdown from 20, so every successful send lengthens the combo.
        mComboCountTv.setup(20L);
        setVisibility(View.VISIBLE);
        mComboClick.stopAnimation(true);
        SvgaImageViewExtKt.startPlaySVGA(mComboBtn, "gift/combo_normal_bg.svga");
        mLastEvent = sendGiftEvent;

        return equals;
    }

    public void clickCombo() {
        // The click animation starts before the request's result is known.
        showComboClick();
        sendGift(mLastEvent);
    }

    public void onDestroy() {
        cancelCombo();
        // Runs after cancelCombo, so the countdown stops before any pending response is disposed.
        for (Disposable disposable :mDisposables) {
            if (disposable != null) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    private void showComboClick() {
        mComboClick.stopAnimation(true);
        SvgaImageViewExtKt.startPlaySVGA(mComboClick, "gift/combo_click_bg.svga");
    }

    private void cancelCombo() {
        mComboCountTv.cancelCountdown();
        setVisibility(View.GONE);
        mLastEvent = null;
    }

    private void sendGift(SendGiftEvent event) {
        if (event == null) {
            cancelCombo();
            MLog.error(TAG, "send gift null");
            return;
        }

        UserInfo ui = CoreManager.getCore(UserService.class).getCurrentUserInfo();
        // buyAndGift needs a non-null name, so a missing user info becomes an empty string.
        String fromName = ui != null ? ui.nickName : "";
        MLog.info(TAG, "sendGift %s", event.toString());
        buyAndGift(event, fromName);
    }

    private void buyAndGift(final SendGiftEvent event, @NonNull String fromName) {
        // At least one receiver is expected; with one or none the code calls get(0), which throws
        // on an empty list.
        final List<RevenueUserInfo> userInfos = event.getReceiverUserInfos();
        Consumer<Pair<Integer, String>> resultConsumer = new Consumer<Pair<Integer, String>>() {
            @Override
            public void accept(Pair<Integer, String> resp) throws Exception {
                // 1 restarts the combo and reports its count. -3 opens ChargeDialog with the
                // event's sum price when the context is a BaseActivity, otherwise shows a toast.
                // -12 and -6 share one toast, -505 is only logged, -604 shows the message in
                // resp.second, and any other code shows a generic failure toast.
                int result = resp.first;
                MLog.info(TAG, "sendGift response result: %d", result);
                if (result == 1) {
                    startShowCombo(event);
                    reportComboComposeNum(event);
                } else if (result == -3) {
                    Context act = getContext();
                    if (act instanceof BaseActivity) {
                        ChargeDialog.newInstance(event.getSumPrice()).show(((BaseActivity) act).getSupportFragmentManager(), "ChargeDialog");
                    }else{
                        SingleToastUtil.showToast("抱歉，当前余额不足");
                    }
                } else if (result == -12 || result == -6) {
                    SingleToastUtil.showToast("该礼物列表已下架");
                }else if(result == -505){
                    MLog.info(TAG,"并发控制，送礼请求太频繁，被丢掉了");
                }else if(result == -604){
                    MLog.info(TAG,""+resp.second);
                 SingleToastUtil.showToast(""+resp.second);
                } else {
                    SingleToastUtil.showToast("礼物赠送失败");
                }
            }
        };

        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Also reached when the 5-second timeout fires.
                MLog.info(TAG, "sendGift throwable: %s", throwable);
                SingleToastUtil.showToast("礼物赠送失败");
            }
        };

        Disposable disposable;
        // More than one receiver builds one multi-user request; otherwise a single request is
        // built for the first receiver.
        if (userInfos.size() > 1) {
            ConsumeMultiUserRequest request = new ConsumeMultiUserRequest(event.mPropsModel, event.count,
                    event.mSenderId, event.sid, event.ssid, fromName, userInfos);
            disposable = CoreManager.getCore(ChargeCore.class).consumeMultiUser(request)
                                    .timeout(5L, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(resultConsumer, errorConsumer);
            mDisposables.add(disposable);
        }else {
            RevenueUserInfo receiverInfo = event.getReceiverUserInfos().get(0);

            ConsumeAndUseRequest giftRequest = new ConsumeAndUseRequest(event.mPropsModel, event.count,
                    event.mSenderId, receiverInfo.getUid(), receiverInfo.getNickName(),
                    event.sid, event.ssid, fromName);
            disposable = CoreManager.getCore(ChargeCore.class).consumeAndUse(giftRequest)
                    .timeout(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultConsumer, errorConsumer);
            mDisposables.add(disposable);
        }

        // Sent right after subscribing, whatever the response turns out to be. The receiver uid is
        // -1 for several receivers, otherwise the single receiver's uid.
        CoreManager.getCore(VipSeatApi.class).reportSeatRevenue(event.mPropsId,event.diamondPrice, event.getPropPriceType(),
                event.count,event.mSenderId,
                userInfos.size() > 1? -1L: userInfos.get(0).getUid(),
                event.getReceiverUserInfos(), event.sid, event.ssid);
    }

    private void reportComboComposeNum(@NonNull SendGiftEvent event) {
        CoreManager.getCore(StatisticReport.class).reportComboComposeNum(event.mPropsId, event.count);
    }

}
