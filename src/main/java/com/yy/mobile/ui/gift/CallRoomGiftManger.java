/*
 * Plays gift animations one after another from a priority queue, putting the current user's own
 * gifts first. showGiftAnim enqueues a message and starts the chain only when nothing is showing.
 * handleMessage then polls the queue, loads the gift image and hands it to startGiftAnim. The end
 * of each animation, of an optional interactive SVGA step, or of any failed load calls
 * handleMessage again. The chain ends when the queue is empty and mGiftShowing is cleared.
 * clearQueue and onDestroy cancel the running animator and drop pending messages.
 */
package com.yy.mobile.ui.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.gamevoice.template.TemplateLoader;
import com.yy.mobile.ui.gift.anim.ChannelAnimatorCreatorProxy;
import com.yy.mobile.ui.gift.anim.IAnimatorCreator;
import com.yy.mobile.ui.utils.Utils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.revenue.UsedMessage;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.UserInfo;
import com.garvato.common.core.CoreManager;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Queue;

public class CallRoomGiftManger {

    private static final String TAG = "CallRoomGiftManger";
    private FragmentActivity mContext;
    // gifts sent by the current user are shown first
    private Queue<UsedMessage> mGiftMessageQueue = new PriorityQueue<>(11, new Comparator<UsedMessage>() {
        @Override
        public int compare(UsedMessage o1, UsedMessage o2) {
            // Every pair without the current user compares equal, and PriorityQueue gives no order
            // among equal elements, so other gifts need not play in arrival order.
            if (CoreManager.getAuthCore().isMe(o1.uid)) {
                return -1;
            }
            if (CoreManager.getAuthCore().isMe(o2.uid)) {
                return 1;
            }
            return 0;
        }
    });
    /**
     * True while a message is being processed; stops showGiftAnim from starting a second chain.
     */
    private boolean mGiftShowing = false;
    private Animator mAnimationSet;
    private IAnimatorCreator mAnimatorCreator;
    private TemplateLoader templateLoader;

    public CallRoomGiftManger(FragmentActivity context, IAnimatorCreator animatorCreator) {
        mContext = context;
        mAnimatorCreator = animatorCreator;
        // Makes sure the prop list is loaded as soon as the manager exists.
        queryChannelGiftList();
    }

    private void cancelAnimation() {
        if (mAnimationSet != null && mAnimationSet.isRunning()) {
            // Listeners are removed before cancel, since Animator.cancel also fires
            // onAnimationEnd, which would otherwise poll the next message.
            mAnimationSet.removeAllListeners();
            mAnimationSet.cancel();
            mAnimationSet = null;
        }
    }

    private boolean isInvalidContext(FragmentActivity context) {
        return context.isDestroyed() || context.isFinishing();
    }

    private void queryChannelGiftList() {
        if (FP.empty(CoreManager.getCore(IPropCore.class).getPropList())) {
            CoreManager.getCore(IPropCore.class).reloadPropList();
        }
    }

    private void startGiftAnim(final UsedMessage message, Drawable drawable) {
        if (isInvalidContext(mContext) || mAnimatorCreator == null) {
            return;
        }
        // When the creator returns no animator, the message is skipped and the next one is handled
        // at once.
        mAnimationSet = mAnimatorCreator.createAnimator(message, drawable);
        if (mAnimationSet != null) {
            mAnimationSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isInvalidContext(mContext)) {
                        return;
                    }
                    // Interactive gifts go on to an SVGA played on the receiver's view, and that
                    // step advances the queue when it ends.
                    if (templateLoader != null && message.isInteractiveGift()) {
                        startInteractSvga(message.getInteractSvga(), templateLoader.getInteractView(message.recvUid));
                        return;
                    }
                    handleMessage();
                }
            });
            mAnimationSet.start();
        } else {
            handleMessage();
        }
    }

    private void startInteractSvga(String url, SVGAImageView svgaImageView) {
        // Any unmet condition skips the SVGA step and moves on to the next queued gift.
        if (CoreManager.getCore(TemplateCore.class).isPlayType(0) ||
                !(mAnimatorCreator instanceof ChannelAnimatorCreatorProxy) ||
                FP.empty(url) || svgaImageView == null
        ) {
            handleMessage();
            return;
        }
        // Plays once; onFinished hides the view and continues the queue.
        svgaImageView.setLoops(1);
        svgaImageView.setVisibility(View.VISIBLE);
        svgaImageView.setCallback(new SVGACallback() {

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                svgaImageView.stopAnimation();
                svgaImageView.setVisibility(View.GONE);
                handleMessage();
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
        // The URL is loaded through Glide straight into the SVGA view.
        Glide.with(svgaImageView.getContext())
                .load(url)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        svgaImageView.stopAnimation();
                        svgaImageView.setVisibility(View.GONE);
                        handleMessage();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // Returning false lets Glide put the resource into the view as normal.
                        return false;
                    }
                })
                .into(svgaImageView);
    }

    @UiThread
    public void clearQueue() {
        // Resetting the flag together with emptying the queue lets the next showGiftAnim start a
        // fresh chain.
        cancelAnimation();
        mGiftShowing = false;
        mGiftMessageQueue.clear();
    }

    public void handleMessage() {
        final UsedMessage message = mGiftMessageQueue.poll();
        // An empty queue ends the chain and allows a later showGiftAnim to restart it.
        if (message == null) {
            mGiftShowing = false;
            return;
        }
        ImageManager.instance().loadImage(mContext, message.propUrl, new ImageManager.IImageCallBack<Bitmap>() {
            @Override
            public void onLoadSucceeded(Bitmap resource) {
                // A recycled or null bitmap cannot back a drawable, so that message is logged and
                // skipped.
                if (null != resource && !resource.isRecycled()) {
                    startGiftAnim(message, new BitmapDrawable(mContext.getResources(), resource));
                } else {
                    MLog.error(TAG, "can not operate a recycled bitmap");
                    handleMessage();
                }
            }

            @Override
            public void onLoadFailed() {
                handleMessage();
            }
        });
    }

    public void onDestroy() {
        // Cancelling first keeps the cancelled animator's end callback from polling the queue
        // being cleared.
        cancelAnimation();
        mGiftMessageQueue.clear();
        if (mAnimatorCreator != null) {
            mAnimatorCreator.onDestroy();
        }
    }

    public void setTemplateLoader(TemplateLoader templateLoader) {
        this.templateLoader = templateLoader;
    }

    public void showGiftAnim(final UsedMessage message) {
        // Gifts arriving while the activity is not on top are dropped, not queued.
        if (!Utils.isActivityOnTop(mContext)) {
            return;
        }
        if (mGiftMessageQueue.offer(message)) {
            // When a chain is already running, the new message just waits in the queue.
            if (mGiftShowing) {
                return;
            }
            mGiftShowing = true;
            handleMessage();
        }
    }


    public void showGiftPannel(UserInfo userInfo) {
        // Opens the gift dialog for the given user through the activity's fragment manager.
        ChannelGiftDialog.newInstance(userInfo.userId, userInfo.nickName, userInfo.iconUrl, userInfo.iconIndex, 2)
                .show(mContext.getSupportFragmentManager(), "ChannelGiftDialog");
    }

    /**
     * End listener that advances the queue unless the activity is finishing or destroyed.
     */
    Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (isInvalidContext(mContext)) {
                return;
            }
            handleMessage();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

}
