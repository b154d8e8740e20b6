/*
 * Shows combo streamers in one on-screen row inside a FrameLayout parent. Every incoming
 * StreamerInfo, from wakeup or from animator callbacks, is posted through uiHandler and handled in
 * showOrUpdateViewUi. That method either updates the current animator or replaces it with a new
 * one from the IComboViewCreator. Animators are attached hidden at the location given by the
 * ShowLocationProvider and become visible when shown. When an animator finishes, its dismiss
 * callback pulls the next item from the inherited proxy, so one row keeps playing until the proxy
 * has nothing left.
 */
package com.yy.mobile.ui.gift.v2;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.prop.AbstractStreamConsumer;
import com.garvato.business.prop.StreamerInfo;
import com.garvato.business.prop.ShowLocationProvider;
import com.garvato.common.utils.WeakHandler;

/**
 * 连赠动画消费者，当消费者队列有值时，设置并播放连赠动画
 */
public class ComboViewConsumer extends AbstractStreamConsumer  {

    private static final String TAG = "ComboViewConsumer";

    /**
     * Current animator; null means nothing is playing, and the next info always creates a fresh
     * one.
     */
    private IStreamerAnimator mStreamerAnimator;
    private IComboViewCreator mViewCreator;
    private ShowLocationProvider mLocHandler;
    private FrameLayout mParent;
    /**
     * Stays 0 until the first attach, then holds 60dp in pixels for every later attach.
     */
    private int mComboViewHeight;

    /**
     * Defers every show or update into handleMessage, so the animator callbacks never rebuild
     * views directly inside their own call.
     */
    private Handler uiHandler = new WeakHandler(
            this, new WeakHandler.MessageListener() {
        @Override
        public void handleMessage(Message msg) {
            showOrUpdateViewUi((StreamerInfo) msg.obj);
        }
    });

    /**
     * @param viewCreator 创建连赠动画
     * @param locHandler 获取连赠动画显示位置
     */
    public ComboViewConsumer(@NonNull IComboViewCreator viewCreator,
                             @NonNull ShowLocationProvider locHandler) {
        mViewCreator = viewCreator;
        mLocHandler = locHandler;
    }

    /**
     * Does nothing until both a parent and a View-type animator exist. Both addToParent and
     * setStreamerAnimator call it, so either call order ends with the view attached.
     */
    private void addView2Parent() {
        if (mParent == null) {
            return;
        }

        if (mStreamerAnimator != null && mStreamerAnimator instanceof View) {
            View comboView = (View) mStreamerAnimator;
            ViewGroup parent = (ViewGroup) comboView.getParent();
            // Already attached here, so the layout params and margins are left as they are.
            if (mParent == parent) {
                return;
            }
            // A view can have only one parent, so it is detached before being added to mParent.
            if (parent != null) {
                parent.removeView(comboView);
            }

            if (mComboViewHeight == 0) {
                mComboViewHeight = DimenConverter.dip2px(mParent.getContext(), 60);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mComboViewHeight);
            Rect showLocation = mLocHandler.getShowLocation();
            // Only the left and top of the location rect are used; width is match-parent and
            // height is fixed.
            lp.setMargins(showLocation.left, showLocation.top, 0, 0);
            mParent.addView(comboView, lp);
            // Attached hidden; showOrUpdateViewUi makes it visible right before show().
            comboView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置当前播放的连赠动画类型，如果当前已经有连赠动画在播放，则切换动画
     * <p>
     * 调用本接口首先移除旧的连赠动画，再设置最新连赠动画以及设置连赠动画回调监听
     * @param animator IStreamerAnimator 接口实例
     */
    @UiThread
    private void setStreamerAnimator(@NonNull IStreamerAnimator animator) {
        // 移除旧连赠动画
        if (mStreamerAnimator != null) {
            // The old animator is current, so dismissView also clears mStreamerAnimator and
            // mStreamer before the new one is assigned.
            dismissView(mStreamerAnimator);
        }
        mStreamerAnimator = animator;

        mStreamerAnimator.setComboUpdateListener(new IComboUpdateListener() {
            @Override
            public void reqUpdate(@NonNull StreamerInfo info) {
                // consumeOnly takes the matching item from the proxy, and any result is posted
                // back through uiHandler as an update.
                if (mConsumerProxy != null) {
                    StreamerInfo streamer = mConsumerProxy.consumeOnly(info);
                    if (streamer != null) {
                        showOrUpdateView(streamer);
                    }
                }
            }
        });
        mStreamerAnimator.setDismissCallback(new IDismissCallback() {
            @Override
            public void onDismiss(IStreamerAnimator animator) {
                if (mConsumerProxy != null) {
                    // On finish the next item for the current goods is pulled. If there is one,
                    // this row keeps going; if not, or if there is no proxy, the animator is
                    // dismissed.
                    StreamerInfo emits = mConsumerProxy.consume(getCurrentGoods());    // 接着消费
                    if (emits != null) {
                        showOrUpdateView(emits);
                    } else {
                        dismissView(animator);
                    }
                } else {
                    dismissView(animator);
                }
            }
        });

        // 把被隐藏的连赠动画添加到父控件
        if (mStreamerAnimator instanceof View) {
            // Needed because a newly created animator has no parent yet.
            addView2Parent();
        }
    }

    /**
     * 统一刷新入口，接到连赠信息后，则直接调用该函数.
     */
    private void showOrUpdateView(@NonNull StreamerInfo info) {
        // Message.obtain reuses pooled messages; the info travels in obj and is cast back in
        // handleMessage.
        Message uiMsg = Message.obtain();
        uiMsg.obj = info;
        uiHandler.sendMessage(uiMsg);
    }

    /**
     * 当前连赠消息，遵循价格优先，如果当前连赠是普通连赠，来了跨档连赠，则优先播放跨档连赠，反之不然.
     * 如果需要 stop 连击，则调用 dismissView(null).
     * @see #dismissView(IStreamerAnimator)
     */
    @UiThread
    private void showOrUpdateViewUi(StreamerInfo streamer) {
        // Null info is only logged and leaves the current state untouched.
        if (streamer == null) {
            MLog.error(TAG, "showOrUpdateView null");
            return;
        }
        MLog.info(TAG, "showOrUpdateView streamer = " + streamer);
        // 需要更新连赠数字
        if (mStreamer != null && mStreamerAnimator != null && mStreamer.isSameGift(streamer)) {
            // 当前如果已经在播放高价值的连赠动画，则不处理
            if (streamer.isHighValue() && mStreamerAnimator instanceof SingleComboView) {
                // The same gift keeps its animator unless a high-value update arrives while a
                // SingleComboView plays. In that case it is upgraded to the creator's view for
                // high-value info.
                setStreamerAnimator(mViewCreator.create(streamer));
            } else {
                MLog.info(TAG, "just update number");
            }
        } else {
            // A different gift, or no current animator, always gets a new animator, which replaces
            // and dismisses any old one.
            setStreamerAnimator(mViewCreator.create(streamer));
        }
        // Recorded before show so the next same-gift check compares against this info.
        mStreamer = streamer;
        if (mStreamerAnimator != null) {
            ((View) mStreamerAnimator).setVisibility(View.VISIBLE);
            mStreamerAnimator.show(streamer);
        }
    }

    /**
     * 将连赠动画添加到指定的parent中
     */
    public void addToParent(FrameLayout parent) {
        // Stores the parent and attaches any existing animator at once; later animators attach in
        // setStreamerAnimator.
        mParent = parent;
        addView2Parent();
    }

    /**
     * Always returns null. The items shown here arrive through wakeup and through the proxy calls
     * made in the animator callbacks.
     */
    @Override
    public StreamerInfo consume() {
        return null;
    }



    /** 移除 {@code animator}，为 null 或为当前动画时移除当前连赠动画 */
    public void dismissView(IStreamerAnimator animator) {
        // Null acts as "stop the current one". It also clears mStreamer, so the next info starts a
        // new animator instead of updating.
        if (animator == null || animator == mStreamerAnimator) {
            if (mStreamerAnimator != null) {
                mStreamerAnimator.dismiss();
            }
            mStreamerAnimator = null;
            mStreamer = null;
        } else {
            // A stale animator that is no longer current is dismissed without touching this
            // consumer's state.
            animator.dismiss();
        }
    }

    @Override
    public void wakeup(StreamerInfo goods) {
        // The base class handles the goods first, then a non-null item is posted for display.
        super.wakeup(goods);
        if (goods != null) {
            showOrUpdateView(goods);
        }
    }
}
