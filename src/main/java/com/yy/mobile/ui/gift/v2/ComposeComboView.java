/*
 * Shows one gift-combo banner. On the first record it fades in sender, receiver and gift, picks an
 * SVGA or static background, draws the combo count and a composed-count image, and arms a 4000 ms
 * dismiss timer. A later record for the same gift with a higher combo number redraws the banner
 * and restarts that timer. A record for a different gift reschedules the timer to 1000 ms, and a
 * same-gift record with no higher combo is only logged. While a combo count shows, the handler
 * passes the stored record to the update listener every 200 ms. When the dismiss message fires,
 * all pending messages are dropped and the dismiss callback, or dismiss() itself, removes the
 * view.
 */
package com.yy.mobile.ui.gift.v2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.zhuiyin.R;
import com.yy.mobile.anim.WidthEvaluator;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.utils.ext.SvgaImageViewExtKt;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.prop.StreamerInfo;
import com.garvato.common.utils.WeakHandler;

/**
 * 礼物合成连击布局
 */
public class ComposeComboView extends RelativeLayout implements IStreamerAnimator {
    private static final String TAG = "ComposeComboView";
    private static final int WHAT_DISMISS = 100;
    /**
     * Poll message that re-queues itself; it keeps repeating until a WHAT_DISMISS message clears
     * the queue.
     */
    private static final int WHAT_NEXT_COMBO = 101;
    /**
     * How long a banner stays after its last accepted record; a different gift uses 1000 ms
     * instead.
     */
    private static final long DISMISS_INTERVAL = 4000L;
    /**
     * Length of one combo scale animation, used for every combo update.
     */
    private static final long COMBO_INTERVAL = 400L;
    /**
     * Period of the combo poll; each WHAT_NEXT_COMBO schedules the next one this far ahead.
     */
    private static final long REFRESH_COMBO_INTERVAL = 200L;

    private SVGAImageView mStreamerBg;
    private TextView mSenderTv;
    private TextView mReceiverTv;
    /**
     * Despite the name this is an ImageView; the combo digits arrive as a bitmap from
     * ComboNumProducer.
     */
    private ImageView mComboNumTv;
    private ImageView mComposeNumImg;
    private View mStaticStreamer;
    private ImageView mGiftImg;
    private Handler mHandler;
    /**
     * 上一次连击礼物
     */
    private StreamerInfo mStreamer;

    /**
     * Kept so a new combo can cancel the previous scale animation before starting its own.
     */
    private ObjectAnimator scaleAnimator;
    private ComboNumProducer mComboNumProducer;

    private IComboUpdateListener mComboUpdateListener;
    private IDismissCallback mDismissCallback;

    /**
     * Created lazily once and reused, so every stretch of the static background runs the same
     * animator.
     */
    private Animator staticStreamerAnim;
    /**
     * URL of the SVGA last started; null means none, so the next SVGA URL always plays.
     */
    private String mLastStreamerUrl;

    public ComposeComboView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ComposeComboView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComposeComboView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 获取展示的动画，送礼人，被送礼人，礼物进场的动画
     */
    private Animator getShowAnimator() {
        // Built fresh on every call; all three views fade from transparent to opaque together over
        // 1000 ms.
        AnimatorSet set = new AnimatorSet();
        final ObjectAnimator anim1 = ObjectAnimator.ofFloat(mSenderTv, ALPHA, 0, 1f);
        final ObjectAnimator anim2 = ObjectAnimator.ofFloat(mReceiverTv, ALPHA, 0, 1f);
        final ObjectAnimator anim3 = ObjectAnimator.ofFloat(mGiftImg, ALPHA, 0, 1f);
        anim1.setDuration(1000L);
        anim2.setDuration(1000L);
        anim3.setDuration(1000L);
        set.playTogether(anim1, anim2, anim3);
        return set;
    }
    /**
     * 静态载体背景左右伸缩动画
     */
    private Animator getStaticStreamerAnim() {
        // Every fetch makes the static background visible, even when the cached animator is
        // reused.
        mStaticStreamer.setVisibility(VISIBLE);
        if (staticStreamerAnim == null) {
            // Animates between 20dp and 260dp, converted to pixels, over 300 ms through
            // WidthEvaluator on the static background.
            staticStreamerAnim = ValueAnimator.ofObject(new WidthEvaluator(mStaticStreamer),
                    DimenConverter.dip2px(getContext(), 20f),
                    DimenConverter.dip2px(getContext(), 260f)).setDuration(300L);
        }
        return staticStreamerAnim;
    }

    // 初始化, 填充布局，模拟构造方法
    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_compose_combo_anim_view, this);
        mStreamerBg = findViewById(R.id.streamer_bg);
        mSenderTv = findViewById(R.id.sender_tv);
        mReceiverTv = findViewById(R.id.receiver_tv);
        mComboNumTv = findViewById(R.id.combo_num_view);
        mComposeNumImg = findViewById(R.id.compose_num_view);
        mStaticStreamer = findViewById(R.id.static_streamer_bg);
        mGiftImg = findViewById(R.id.gift_img);

        mComboNumProducer = new ComboNumProducer(context);

        // Both message kinds act on the listener, callback and stored record set through the
        // public methods.
        mHandler = new WeakHandler(this, new WeakHandler.MessageListener() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case WHAT_DISMISS:
                        MLog.debug(TAG, "remove and dismiss " + this);
                        // Clearing every message first ends the 200 ms combo poll here, before the
                        // view is handed off or removed.
                        mHandler.removeCallbacksAndMessages(null);
                        if (mDismissCallback != null) {
                            // When a callback is set, it decides how this view is removed instead
                            // of dismiss().
                            mDismissCallback.onDismiss(ComposeComboView.this);
                        } else {
                            dismiss();
                        }
                        break;
                    case WHAT_NEXT_COMBO:
                        if (mComboUpdateListener != null) {
                            // Passes the last accepted record, even when it is unchanged since the
                            // previous poll.
                            mComboUpdateListener.reqUpdate(mStreamer);
                        }
                        // Removing before re-sending keeps exactly one poll pending, even if
                        // showCombo already queued one.
                        mHandler.removeMessages(WHAT_NEXT_COMBO);
                        mHandler.sendEmptyMessageDelayed(WHAT_NEXT_COMBO, REFRESH_COMBO_INTERVAL);
                        break;
                }
            }
        });
        MLog.debug(TAG, "create handler " + mHandler);
    }
    /**给Combo numview添加缩放动画，加数字图片**/
    private void showCombo(int comboCount, long animDuration) {
        // Digits are rendered to a bitmap by ComboNumProducer in its highlight style.
        mComboNumTv.setImageBitmap(mComboNumProducer.getHighLightText(comboCount));
        /**第一次 初始的时候为空，之后连击时要先取消上一次的缩放动画**/
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        PropertyValuesHolder pvhX =
                PropertyValuesHolder.ofFloat(View.SCALE_X, 2.8f, 1f, 1f, 1.1f, 1f);
        PropertyValuesHolder pvhY =
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 2.8f, 1f, 1f, 1.1f, 1f);
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(mComboNumTv, pvhX, pvhY);
        scaleAnimator.setDuration(animDuration);

        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.removeAllListeners();
        scaleAnimator.start();

        // Restarts the poll 200 ms from this combo, replacing any poll already queued.
        mHandler.removeMessages(WHAT_NEXT_COMBO);
        mHandler.sendEmptyMessageDelayed(WHAT_NEXT_COMBO, REFRESH_COMBO_INTERVAL);
    }
    /**展示载体背景、礼物、昵称和合成数量**/
    private void showStreamer(StreamerInfo streamer) {
        final String streamerFileUrl = mComboNumProducer.getStreamerUrl(streamer);
        // A null URL from ComboNumProducer selects the static background; clearing
        // mLastStreamerUrl makes a later SVGA URL replay even if it matches the earlier one.
        if (streamerFileUrl == null) {
            // 展示静态的载体
            startStaticStreamer();

            mLastStreamerUrl = null;
        } else {
            startSvgStreamer(streamerFileUrl);
        }
        /** 展示礼物 **/
        ImageManager.instance().loadImage(getContext(), streamer.getPropUrl(), mGiftImg, R.drawable.pic_nonegift);
        /**发送人昵称**/
        mSenderTv.setText(streamer.getUserNickName());
        /**接收人昵称**/
        mReceiverTv.setText("送 " + streamer.getRecvNickName());

        // The composed-count image is built from the record's prop count and price.
        mComposeNumImg.setImageBitmap(mComboNumProducer.getComposeText(streamer.getPropsCount(),
                streamer.getPrice()));
    }
    private void startStaticStreamer() {
        /**隐藏svga背景，静态背景未展示或宽度为0时播放伸展动画 **/
        mStreamerBg.setVisibility(GONE);
        // The stretch runs only when the static background is hidden or not yet laid out, so
        // repeated static updates do not replay it.
        if (mStaticStreamer.getVisibility() == GONE
                || mStaticStreamer.getWidth() == 0) {
            getStaticStreamerAnim().start();
        }
    }

    private void startSvgStreamer(@NonNull String streamerFileUrl) {
        /**地址变化时才重新播放svga**/
        if (!streamerFileUrl.equals(mLastStreamerUrl)) {
            mLastStreamerUrl = streamerFileUrl;

            mStreamerBg.setVisibility(VISIBLE);
            mStaticStreamer.setVisibility(GONE);
            SvgaImageViewExtKt.startPlaySVGA(mStreamerBg, streamerFileUrl);
        }
    }

    /**
     * 从父布局中移除
     */
    @Override
    public void dismiss() {
        // Clears the URL and both hooks, so a reused instance replays its SVGA and no longer
        // reports to old owners.
        mLastStreamerUrl = null;
        mDismissCallback = null;
        mComboUpdateListener = null;
        // Removing the view from its parent detaches it; without a parent the view is only hidden.
        ViewGroup parentView = (ViewGroup) this.getParent();
        if (parentView != null) {
            parentView.removeView(this);
        } else {
            this.setVisibility(GONE);
            MLog.info(TAG, "dismiss null parent");
        }
    }

    @Override
    public void setComboUpdateListener(@NonNull IComboUpdateListener comboUpdateListener) {
        mComboUpdateListener = comboUpdateListener;
    }

    @Override
    public void setDismissCallback(IDismissCallback dismissCallback) {
        mDismissCallback = dismissCallback;
    }

    @Override
    public void show(StreamerInfo streamer) {
        // A null stored record marks the first show; it stays set afterwards, so this branch runs
        // once per instance.
        if (mStreamer == null) {
            /**第一次展示：进场动画，连击，定时消失**/
            getShowAnimator().start();
            showStreamer(streamer);

            mStreamer = streamer;
            // A combo number of zero or less shows no combo and starts no poll.
            if (streamer.getComboNum() > 0) {
                showCombo(mStreamer.getComboNum(), COMBO_INTERVAL);
            }
            mHandler.removeMessages(WHAT_DISMISS);
            mHandler.sendEmptyMessageDelayed(WHAT_DISMISS, DISMISS_INTERVAL);
            MLog.debug(TAG, "WHAT_DISMISS 1 " + mHandler);
        } else if (mStreamer.isSameGift(streamer)) {
            // Only a strictly higher combo number is accepted; e.g. with 5 stored, 7 redraws,
            // while 5 or 4 is only logged and leaves the timer running.
            if (mStreamer.getComboNum() < streamer.getComboNum()) {
                // 新连击覆盖旧连击
                showStreamer(streamer);
                mStreamer = streamer;
                showCombo(streamer.getComboNum(), COMBO_INTERVAL);
                /**重新计时消失**/
                mHandler.removeMessages(WHAT_DISMISS);
                mHandler.sendEmptyMessageDelayed(WHAT_DISMISS, DISMISS_INTERVAL);
                MLog.debug(TAG, "WHAT_DISMISS 2 " + mHandler);
            } else {
                MLog.warn(TAG, "show last combo:%d new combo:%d",
                        mStreamer.getComboNum(),
                        streamer.getComboNum());
            }
        } else {
            // 不是同一个连击礼物，稍后消失
            MLog.debug(TAG, "show new:%s but old:%s",
                    streamer, mStreamer);
            // A different gift reschedules dismissal to 1000 ms from now, replacing the longer
            // pending timer.
            mHandler.removeMessages(WHAT_DISMISS);
            mHandler.sendEmptyMessageDelayed(WHAT_DISMISS, 1000L);
            MLog.debug(TAG, "WHAT_DISMISS 3 " + mHandler);
        }
    }

}
