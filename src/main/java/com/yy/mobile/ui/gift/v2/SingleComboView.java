/*
 * Shows a single-gift combo banner. The first record fades in sender, receiver and gift and
 * chooses an SVGA or static background. When its combo number is positive, it animates a count
 * equal to the combo number times the prop count. A same-gift record with a higher combo number
 * redraws everything and restarts the 4000 ms dismiss timer, and a different gift restarts that
 * same 4000 ms timer. While a count shows, the handler passes the stored record to the update
 * listener every 200 ms. The dismiss message clears all pending messages and hands the view to the
 * dismiss callback, or removes it itself.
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
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.prop.StreamerInfo;
import com.garvato.common.utils.WeakHandler;

import tv.athena.util.ui.DimenUtil;

/**
 * 礼物单连击动画布局
 */
public class SingleComboView extends RelativeLayout implements IStreamerAnimator {
    private static final String TAG = "SingleComboView";
    private static final int WHAT_DISMISS = 100;
    /**
     * Poll message that re-queues itself every 200 ms until WHAT_DISMISS clears the queue.
     */
    private static final int WHAT_NEXT_COMBO = 101;
    /**
     * Dismiss delay after the last accepted record, and after a different gift as well.
     */
    private static final long DISMISS_INTERVAL = 4000L;
    private static final long COMBO_INTERVAL = 400L;
    private static final long REFRESH_COMBO_INTERVAL = 200L;

    private SVGAImageView mStreamerBg;
    private TextView mSenderTv;
    private TextView mReceiverTv;
    /**
     * An ImageView holding the count bitmap from ComboNumProducer.
     */
    private ImageView mComboNumTv;
    private View mStaticStreamer;
    private ImageView mGiftImg;
    private Handler mHandler;

    private StreamerInfo mStreamer;
    /**
     * Kept so each new count can cancel the running scale animation first.
     */
    private ObjectAnimator scaleAnimator;
    private ComboNumProducer mComboNumProducer;

    private IComboUpdateListener mComboUpdateListener;
    private IDismissCallback mDismissCallback;

    /**
     * Created lazily once per view and reused for later stretches.
     */
    private Animator staticStreamerAnim;
    /**
     * URL of the SVGA last started; a different URL restarts playback.
     */
    private String mLastStreamerUrl;

    public SingleComboView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SingleComboView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleComboView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**获取展示动画：送礼人，被送礼人，礼物淡入
     */
    private Animator getShowAnimator() {
        // A fresh set per call; the three views fade in together over 1000 ms.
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
    /**静态载体背景左右伸缩动画
     */
    private Animator getStaticStreamerAnim() {
        // Every fetch makes the static background visible, before any animation starts.
        mStaticStreamer.setVisibility(VISIBLE);
        if (staticStreamerAnim == null) {
            // Runs from 20dp to 232dp in pixels over 200 ms through WidthEvaluator, narrower and
            // faster than the compose banner's stretch.
            staticStreamerAnim = ValueAnimator.ofObject(new WidthEvaluator(mStaticStreamer),
                    DimenConverter.dip2px(getContext(), 20f),
                    DimenConverter.dip2px(getContext(), 232f)).setDuration(200L);
        }
        return staticStreamerAnim;
    }

    // 初始化, 填充布局，模拟构造方法

    private void init(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_single_combo_anim_view, this);
        mStreamerBg = findViewById(R.id.streamer_bg);
        mSenderTv = findViewById(R.id.sender_tv);
        mReceiverTv = findViewById(R.id.receiver_tv);
        mComboNumTv = findViewById(R.id.combo_num_view);
        mStaticStreamer = findViewById(R.id.static_streamer_bg);
        mGiftImg = findViewById(R.id.gift_img);
        mComboNumProducer = new ComboNumProducer(context);

        // Both message kinds use the hooks and stored record set through the public methods.
        mHandler = new WeakHandler(this, new WeakHandler.MessageListener() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case WHAT_DISMISS:
                        // Dropping every message first ends the combo poll before the view is
                        // handed off or removed.
                        mHandler.removeCallbacksAndMessages(null);
                        if (mDismissCallback != null) {
                            mDismissCallback.onDismiss(SingleComboView.this);
                        } else {
                            dismiss();
                        }
                        break;
                    case WHAT_NEXT_COMBO:
                        if (mComboUpdateListener != null) {
                            // Passes the last accepted record, even if it is unchanged since the
                            // previous poll.
                            mComboUpdateListener.reqUpdate(mStreamer);
                        }
                        // Removing before sending keeps exactly one poll pending.
                        mHandler.removeMessages(WHAT_NEXT_COMBO);
                        mHandler.sendEmptyMessageDelayed(WHAT_NEXT_COMBO, REFRESH_COMBO_INTERVAL);
                        break;
                }
            }
        });
        MLog.info(TAG, "getHandler " + mHandler);
    }

    /**
     * combo的动画的线性效果
     */
    private void showCombo(int comboCount, long animDuration) {
        // Uses getComboText, the plain count style, where the compose banner uses the highlight
        // style.
        mComboNumTv.setImageBitmap(mComboNumProducer.getComboText(comboCount));
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        /**让图片 变大在变小*/
        PropertyValuesHolder pvhX =
                PropertyValuesHolder.ofFloat(View.SCALE_X, 2.8f, 1f, 1f, 1.1f, 1f);
        // With five keyframes over 400 ms: 2.8x down to 1x by 100 ms, hold until 200 ms, 1.1x at
        // 300 ms, 1x at 400 ms.
        PropertyValuesHolder pvhY =
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 2.8f, 1f, 1f, 1.1f, 1f);
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(mComboNumTv, pvhX, pvhY);
        scaleAnimator.setDuration(animDuration);

        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.removeAllListeners();
        scaleAnimator.start();

        // Each count restarts the 200 ms poll from now.
        mHandler.removeMessages(WHAT_NEXT_COMBO);
        mHandler.sendEmptyMessageDelayed(WHAT_NEXT_COMBO, REFRESH_COMBO_INTERVAL);
    }

    private void showStreamer(StreamerInfo streamer) {
        /**获取 streamer 对应的 svga 的 url*/
        final String streamerFileUrl = mComboNumProducer.getStreamerUrl(streamer);
        // A null URL from ComboNumProducer means the static background.
        if (streamerFileUrl == null) {
            startStaticStreamer();
        } else {
            startSvgStreamer(streamerFileUrl);
        }
        /**展示的 礼物*/
        Context ctx = getContext();
        // The gift image, requested at 40dp square, loads only while the hosting activity is
        // alive; otherwise the image view is left as it was.
        if (!AppHelperUtils.isActivityDestroyed(ctx)) {
            ImageManager.instance().loadImage(ctx, streamer.getPropUrl(), mGiftImg,
                    DimenUtil.dpToPx(40.0F), DimenUtil.dpToPx(40.0F), R.drawable.pic_nonegift);
        }
        /**发送人昵称*/
        mSenderTv.setText(streamer.getUserNickName());
        mReceiverTv.setText("送 " + streamer.getRecvNickName());
    }

    private void startStaticStreamer() {
        mStreamerBg.setVisibility(GONE);
        // The stretch runs only when the background is hidden or not laid out, so repeated static
        // updates leave it in place.
        if (mStaticStreamer.getVisibility() == GONE || mStaticStreamer.getWidth() == 0) {
            getStaticStreamerAnim().start();
        }
    }

    private void startSvgStreamer(@NonNull String streamerFileUrl) {
        // An unchanged URL keeps the running SVGA instead of restarting it.
        if (!streamerFileUrl.equals(mLastStreamerUrl)) {
            mLastStreamerUrl = streamerFileUrl;

            mStreamerBg.setVisibility(VISIBLE);
            mStaticStreamer.setVisibility(GONE);
            SvgaImageViewExtKt.startPlaySVGA(mStreamerBg, streamerFileUrl);
        }
    }

    @Override
    public void dismiss() {
        // Resets the URL so a reused view replays its SVGA.
        mLastStreamerUrl = null;
        // Detaches the view from its parent, or just hides it when there is none.
        ViewGroup parentView = (ViewGroup) this.getParent();
        if (parentView != null) {
            parentView.removeView(this);
        } else {
            this.setVisibility(GONE);
            MLog.error(TAG, "dismiss null parent");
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
        // First record only; the stored record is never cleared in this class.
        if (mStreamer == null) {
            getShowAnimator().start();
            showStreamer(streamer);

            mStreamer = streamer;
            // The shown count is combo number times prop count; e.g. combo 3 of a 10-prop send
            // shows 30. Zero or less shows nothing and starts no poll.
            if (streamer.getComboNum() > 0) {
                showCombo(mStreamer.getComboNum() * streamer.getPropsCount(), COMBO_INTERVAL);
            }
            mHandler.removeMessages(WHAT_DISMISS);
            mHandler.sendEmptyMessageDelayed(WHAT_DISMISS, DISMISS_INTERVAL);
        } else if (mStreamer.isSameGift(streamer)) {
            // Acceptance compares combo numbers only, not the multiplied count; e.g. with 3
            // stored, 4 is accepted, while 3 or 2 is only logged.
            if (mStreamer.getComboNum() < streamer.getComboNum()) {
                // 新连击覆盖旧连击
                mStreamer = streamer;
                showStreamer(streamer);
                showCombo(streamer.getComboNum() * streamer.getPropsCount(), COMBO_INTERVAL);

                mHandler.removeMessages(WHAT_DISMISS);
                mHandler.sendEmptyMessageDelayed(WHAT_DISMISS, DISMISS_INTERVAL);
            } else {
                MLog.warn(TAG, "show last combo:%d new combo:%d",
                        mStreamer.getComboNum(),
                        streamer.getComboNum());
            }
        } else {
            MLog.error(TAG, "show new:%s but old:%s",
                    streamer, mStreamer);
            mHandler.removeMessages(WHAT_DISMISS);
            // A different gift restarts the full 4000 ms timer, replacing the pending one.
            mHandler.sendEmptyMessageDelayed(WHAT_DISMISS, DISMISS_INTERVAL);
        }
    }
}
