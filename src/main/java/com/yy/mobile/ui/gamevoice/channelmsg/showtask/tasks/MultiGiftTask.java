/*
 * Plays the full-screen animation for a gift sent to several seats at once. start() checks the
 * weakly held context and manager, the message and that the activity is on top, then loads the
 * gift icon with Glide. When the icon is ready it fills a MultiGiftView, created lazily inside the
 * manager's full-animator container, and runs either the seat-based amuse animation or the default
 * fly-up-and-burst animation. Both paths end in finish() through the shared main-looper handler.
 * finish() detaches the view and drops every pending handler message before calling the base
 * finish.
 */
package com.yy.mobile.ui.gamevoice.channelmsg.showtask.tasks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.almefen.zhuiyin.R;
import com.yy.mobile.RxBus;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.gamevoice.template.amuse.model.SeatPoint;
import com.yy.mobile.ui.gift.anim.AmuseMultiSendGiftAnimatorCreator;
import com.yy.mobile.ui.gift.full.FullGiftAnimatorManager;
import com.yy.mobile.ui.gift.v2.ComboNumProducer;
import com.yy.mobile.ui.utils.Utils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.prop.FullAnimatorTask;
import com.garvato.business.revenue.UsedMultipleResponse;
import com.garvato.business.template.TemplateCore;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class MultiGiftTask extends FullAnimatorTask {
    private final static String TAG = "MultiGiftTask";
    /**
     * Weak references let the task outlive its activity or manager without holding them; start()
     * finishes at once if either has been cleared.
     */
    private WeakReference<Context> mContextReference = new WeakReference<>(null);
    private WeakReference<FullGiftAnimatorManager> mAnimatorManagerReference = new WeakReference<>(null);
    private List<SeatPoint> mSeatPoints;

    private UsedMultipleResponse message;

    /**
     * Created once by getView() and reused; cleanView() detaches it but does not null it.
     */
    private MultiGiftView mMultiGiftView;

    /**
     * Message code sent by the amuse animation listener so that finish() runs through the handler.
     */
    public static final int CODE_CLEAR = 1;

    public MultiGiftTask(Context context, FullGiftAnimatorManager manager, UsedMultipleResponse message, List<SeatPoint> seatPoints) {
        mContextReference = new WeakReference<>(context);
        mAnimatorManagerReference = new WeakReference<>(manager);
        this.message = message;
        this.setSeatPoints(seatPoints);
    }

    /**
     * Does nothing when the view was never created or is already detached.
     */
    private void cleanView() {
        if (mMultiGiftView != null && mMultiGiftView.getParent() != null
                && mMultiGiftView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mMultiGiftView.getParent()).removeView(mMultiGiftView);
        }
    }

    /**
     * Main-looper handler shared by both animation paths, for the CODE_CLEAR message and for the
     * default path's delayed steps.
     */
    private Handler handler = new SafeDispatchHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (CODE_CLEAR == msg.what) {
                finish();
            }
        }
    };

    @Override
    public void finish() {
        cleanView();
        // Clears every pending step of the default timeline, so an early finish also cancels the
        // later burst, RxBus post and second finish.
        handler.removeCallbacksAndMessages(null);
        super.finish();
    }

    @Override
    public int getPriority() {
        return 50;
    }

    @Override
    public void start() {
        if (mContextReference.get() == null || mAnimatorManagerReference.get() == null || message == null) {
            finish();
            return;
        }

        // Skips the animation when Utils reports that the context's activity is not on top.
        if (!Utils.isActivityOnTop(mContextReference.get())) {
            finish();
            return;
        }

        MLog.info(TAG, "gift icon=>" + message.propUrl);
        MLog.info(TAG, "start");
        ImageManager.instance().drawableReqBuilder(mContextReference.get())
                .load(message.propUrl)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed icon load finishes the task at once, so it never waits for an
                        // animation that cannot start.
                        finish();
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                        MultiGiftView view = getView();
                        LinearLayout content = view.getLlContent();
                        // Content is placed 20% down the screen; on a 2000 px tall screen, y is
                        // 400.
                        float screenHeight = ResolutionUtils.getScreenHeight(view.getContext()) * 0.2f;
                        content.setY(screenHeight);
                        TextView recvName = view.getRecvName();
                        TextView sendName = view.getSendName();
                        content.setVisibility(View.VISIBLE);
                        // The receiver label is a fixed text, not a single user name.
                        recvName.setText("麦上所有用户");
                        sendName.setText(message.getSenderUserInfo().nickName);
                        ImageView imageView = view.getImageView();
                        imageView.setImageDrawable(resource);

                        // The amuse path needs play type 1 from TemplateCore and at least one seat
                        // point; otherwise the default animation is used.
                        if (CoreManager.getCore(TemplateCore.class).isPlayType(1) && !FP.empty(mSeatPoints)) {
                            startAmuseTemplateAnimation(view, imageView);
                        } else {
                            startBlackTemplateAnimation(view, imageView);
                        }
                    }
                });
    }

    /**
     * All animators from the seat-based creator run together; when more than one prop is sent, a
     * combo-number image that fades out is added to the same set.
     */
    private void startAmuseTemplateAnimation(MultiGiftView view, ImageView imageView) {
        final AmuseMultiSendGiftAnimatorCreator animatorCreator
                = new AmuseMultiSendGiftAnimatorCreator(mSeatPoints);
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = animatorCreator.createAnimator(view, imageView);
        int bottom = ResolutionUtils.dip2px(view.getContext(), 70);
        if (message.getPropsCount2() > 1) {
            ImageView comboView = new ImageView(view.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    ResolutionUtils.dip2px(view.getContext(), 25));
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Half the screen height minus 70 dp; for example, with a 2000 px screen and 70 dp =
            // 210 px, the bottom margin is 790 px.
            layoutParams.bottomMargin = AmuseMultiSendGiftAnimatorCreator.Companion.getScreenHeight() / 2 - bottom;
            comboView.setImageBitmap(new ComboNumProducer(view.getContext()).getComposeText((int) message.getPropsCount2(), message.getPrice()));
            view.addView(comboView, layoutParams);
            ObjectAnimator anim = ObjectAnimator.ofFloat(comboView, "alpha", 1.0f, 0f);
            // The combo image stays fully visible for 1000 ms, then fades over 700 ms.
            anim.setStartDelay(1000);
            anim.setDuration(700);
            animatorList.add(anim);
        }
        if (animatorList != null) {
            animatorSet.playTogether(animatorList);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    MLog.info(TAG, "AmuseTemplateAnimation onAnimationEnd finish");
                    // Both end and cancel send CODE_CLEAR, so the view is removed however the set
                    // stops.
                    handler.sendEmptyMessage(CODE_CLEAR);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    MLog.info(TAG, "AmuseTemplateAnimation onAnimationCancel finish");
                    handler.sendEmptyMessage(CODE_CLEAR);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            MLog.info(TAG, "startAmuseTemplateAnimation");
        }
    }

    /**
     * Timeline from the start: fly-up over 0–1000 ms, burst at 1000 ms, message posted on RxBus at
     * 2200 ms, finish at 3340 ms; every step runs on the handler, so finish() cancels the ones
     * still pending.
     */
    private void startBlackTemplateAnimation(MultiGiftView view, ImageView imageView) {
        firstAnimation(view, imageView).start();
        handler.postDelayed(() -> goneAnimation(view, imageView), 1000);
        handler.postDelayed(() -> RxBus.getDefault().post(message), 2200);
        handler.postDelayed(() -> {
            MLog.info(TAG, "finish");
            finish();
        }, 3340);
    }

    /**
     * Grows the icon from scale 0 to 1 while moving it up by half the screen height, for example
     * by -1000 px on a 2000 px screen, over 1000 ms.
     */
    private Animator firstAnimation(ViewGroup viewGroup, ImageView iv) {
        PropertyValuesHolder scaleXTalentHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f);
        PropertyValuesHolder scaleYTalentHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f);

        //多送礼控件平移最高高度
        float screenHeight = -ResolutionUtils.getScreenHeight(viewGroup.getContext()) * 0.5f;
        PropertyValuesHolder translationYHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, screenHeight);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(iv, scaleXTalentHolder, scaleYTalentHolder, translationYHolder);
        objectAnimator.setDuration(1000);
        return objectAnimator;
    }

    /**
     * Burst around the icon's centre: a background image, an optional combo number, five
     * gift-image particles moving out along an arc, and the icon fading out.
     */
    private void goneAnimation(ViewGroup rootView, ImageView iv) {
        //背景控件最大宽度
        final float maxWidth = (float) rootView.getWidth();

        //礼物图标宽高
        final int ivWidth = ResolutionUtils.dip2px(iv.getContext(), 70);
        final int ivHeight = ResolutionUtils.dip2px(iv.getContext(), 70);

        // The centre assumes a 70 dp icon, measured from its current, already translated position.
        float tx0 = iv.getX() + ivWidth * 0.5f;
        float ty0 = iv.getY() + ivHeight * 0.5f;


        //粒子最终位置所在圆弧的半径
        int radius = (int) (maxWidth * 0.3);

        ImageView imageView = new ImageView(mContextReference.get());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setLayoutParams(
                new ViewGroup.LayoutParams((int) (maxWidth * 0.6), (int) (maxWidth * 0.6)));
        imageView.setX(tx0 - maxWidth * 0.3f);
        imageView.setY(ty0 - maxWidth * 0.3f);
        // Index -1 appends the view; bringChildToFront then keeps the icon above the background,
        // but the particles added later are drawn above the icon.
        rootView.addView(imageView, -1);
        RequestBuilder<Drawable> builder = ImageManager.instance().
                drawableReqBuilder(mContextReference.get())
                .load(R.drawable.bg_send_multigift)
                .format(DecodeFormat.PREFER_ARGB_8888)
                ;
        builder.into(imageView);

        rootView.bringChildToFront(iv);

        // 数字动画
        Animator anim = getComboNumProducerAnimation(rootView, ivHeight, ty0);
        if (anim != null) {
            anim.start();
        }

        //5个粒子出现
        for (int i = 0; i < 5; i++) {
            ImageView particleIv = new ImageView(mContextReference.get());
            particleIv.setLayoutParams(
                    new ViewGroup.LayoutParams((int) (ivWidth * 0.6), (int) (ivHeight * 0.6)));
            particleIv.setX(tx0 - ivWidth * 0.3f);
            particleIv.setY(ty0 - ivHeight * 0.3f);

            // Angles are 180, 225, 270, 315 and 360 degrees; because screen y grows downward, the
            // particles spread from left through straight up to right.
            ObjectAnimator particleXAnim = ObjectAnimator.ofFloat(particleIv, "X", getPointX(180 + i * 45, radius, particleIv.getX()));
            ObjectAnimator particleYAnim = ObjectAnimator.ofFloat(particleIv, "Y", getPointY(180 + i * 45, radius, particleIv.getY()));
            particleXAnim.setDuration(700);
            particleYAnim.setDuration(700);
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(particleIv, "alpha", 1.0f, 0f);
            // Each particle reaches its point in 700 ms, then fades over the next 500 ms.
            alphaAnim.setStartDelay(700);
            alphaAnim.setDuration(500);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(particleXAnim, particleYAnim, alphaAnim);
            animatorSet.start();
            rootView.addView(particleIv, -1);
            ImageManager.instance().loadImage(particleIv.getContext(),
                    message.propUrl, particleIv);
        }

        // The icon fades on the same schedule as the particles.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(iv, "alpha", 1.0f, 0f);
        alphaAnim.setStartDelay(700);
        alphaAnim.setDuration(500);
        alphaAnim.start();
    }

    //数字的动画
    private Animator getComboNumProducerAnimation(ViewGroup viewGroup, int ivHeight, float ty0) {
        if (message.getPropsCount2() > 1) {
            ImageView comboNumIv = new ImageView(viewGroup.getContext());
            // Placed 10 dp below the icon's lower edge; ivHeight / 2 is integer division.
            comboNumIv.setY(ty0 + ivHeight / 2 + ResolutionUtils.dip2px(viewGroup.getContext(), 10));
            viewGroup.addView(comboNumIv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResolutionUtils.dip2px(viewGroup.getContext(), 25)));
            comboNumIv.setImageBitmap(
                    new ComboNumProducer(viewGroup.getContext()).getComposeText((int) message.getPropsCount2(), message.getPrice()));
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(comboNumIv, "alpha", 1.0f, 0f);
            alphaAnim.setStartDelay(700);
            alphaAnim.setDuration(500);
            return alphaAnim;
        }
        return null;
    }

    private float getPointX(double angle, int radius, float centerX) {
        // Converts polar to screen coordinates in degrees; for example, at 270 degrees with radius
        // 324, x stays about the same and y decreases by 324.
        return (float) (centerX + radius * Math.cos(angle * Math.PI / 180F));
    }

    private float getPointY(double angle, int radius, float centerY) {
        return (float) (centerY + radius * Math.sin(angle * Math.PI / 180F));
    }

    /**
     * Creates the view once, filling the manager's container, so the icon load and both animations
     * draw into the same instance.
     */
    private MultiGiftView getView() {
        if (mMultiGiftView == null) {
            MultiGiftView giftView = new MultiGiftView(mContextReference.get());
            mAnimatorManagerReference.get().getFullAnimatorContainer().addView(giftView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mMultiGiftView = giftView;
        }
        return mMultiGiftView;
    }

    private void setSeatPoints(List<SeatPoint> seatPoints) {
        mSeatPoints = seatPoints;
    }

}
