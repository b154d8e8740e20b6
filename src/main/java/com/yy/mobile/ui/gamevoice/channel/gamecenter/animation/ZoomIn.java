/*
 * Plays the expand effect for a game entry. playTitleAnimation bumps the title row and swaps its
 * icons, reporting progress through isPlaying and the title listener. playContentAnimation either
 * drops the content view into place or, for lottery games, shows a lottery dialog instead. Both
 * animator sets and the dialog are kept in fields, so clearAnimation can finish the sets and
 * ZoomOut can dismiss the same dialog.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.GamePlayBuilder;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleViewHolder;
import com.yy.mobile.ui.lottery.LotteryDialogFragment;
import com.yy.mobile.util.log.MLog;

/**
 * 游戏下拉出现动画方式
 */
public class ZoomIn extends BaseAnimation implements IGameAnimation {
    AnimatorSet mContentAnimatorSet;
    AnimatorSet mTitleAnimatorSet;
    /**
     * Package-visible so ZoomOut can reach the dialog through the builder's expand animation and
     * dismiss it.
     */
    LotteryDialogFragment mLotteryDialog;

    /**
     * Creates the dialog on first use and reuses it afterwards, so repeated lottery expands show
     * the same instance that ZoomOut later dismisses.
     */
    @NonNull
    private LotteryDialogFragment getLotteryDialog() {
        if (mLotteryDialog == null) {
            mLotteryDialog = LotteryDialogFragment.newInstance();
        }
        return mLotteryDialog;
    }

    @Override
    public void clearAnimation() {

        // end() jumps a running set to its final values and runs its end callbacks, so the views
        // are left as if the animation had finished; cancel() then finds nothing running. Either
        // field stays null until its play method has run once.
        if (mTitleAnimatorSet != null) {
            mTitleAnimatorSet.end();
            mTitleAnimatorSet.cancel();
        }
        if (mContentAnimatorSet != null) {
            mContentAnimatorSet.end();
            mContentAnimatorSet.cancel();
        }
    }

    /**
     * 内容展开动画；抽奖类型则弹出抽奖对话框
     *
     * @param builder
     */
    @Override
    public void playContentAnimation(final GamePlayBuilder builder) {
        final View view = builder.getContentVIew();
        TitleModel mTitleModel = builder.getTitleModel();
        if (mTitleModel == null) {
            return;
        }

        // Lottery entries get no content animation. The dialog is shown only when the context is a
        // BaseActivity with a fragment manager, and the method returns either way.
        if (mTitleModel.getGameType().equals(TitleModel.GameType.LOTTERY)) {
            Context mContext = builder.getContext();
            if (mContext != null) {
                if (mContext instanceof BaseActivity) {
                    BaseActivity mBaseActivity = (BaseActivity) mContext;
                    if (mBaseActivity != null) {
                        FragmentManager ft = mBaseActivity.getSupportFragmentManager();
                        if (ft != null) {
                            getLotteryDialog().show(ft, "LotteryDialogFragment");
                        }
                    }
                }
            }
            return;
        }

        if (view == null) return;
        mContentAnimatorSet = new AnimatorSet();
        // The view slides down 50 pixels into place while fading in from transparent; both
        // animators run together for 300 ms.
        ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat(view, "translationY",
                -50, 0);
        ObjectAnimator collapseAlpha = ObjectAnimator.ofFloat(view, "alpha",
                0, 1);
        mContentAnimatorSet.playTogether(collapseAnimator, collapseAlpha);
        // On API 23 and above, a damped oscillation replaces each child's default interpolator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 衰减振荡插值
            mContentAnimatorSet.setInterpolator(new Interpolator() {
                double mAmplitude = 0.16;
                double mFrequency = 14;

                @Override
                public float getInterpolation(float time) {
                    // f(t) = 1 - e^(-t/0.16) * cos(14t), so f(0) = 0 and f(1) is about 0.9997.
                    // Near t = 0.224 the cosine is -1 and f reaches about 1.25, so translationY
                    // overshoots to about +12 before settling at 0.
                    return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                            Math.cos(mFrequency * time) + 1);
                }
            });
        }
        mContentAnimatorSet.setDuration(300);
        mContentAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The view is made visible only when the set starts, so it appears with the
                // animation; nothing changes its visibility on end or cancel.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mContentAnimatorSet.start();
    }

    /**
     * 展开动画
     *
     * @param builder
     */
    @Override
    public void playTitleAnimation(final GamePlayBuilder builder) {
        View titleView = builder.getTitleView();
        if (titleView == null) return;
        // A new holder looks up the child views again on every call, and the animators below
        // target those views directly.
        final TitleViewHolder holder = new TitleViewHolder(titleView);
        mTitleAnimatorSet = new AnimatorSet();
        // The container widens to 1.08 with a bounce while the title fades from half to full
        // opacity and the icons cross-fade. setDuration gives every child 300 ms, so the
        // scale-back from 1.1 to 1 starts after the first scale and the whole set runs about 600
        // ms.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(holder.mItemView, "scaleX",
                1f, 1.08f);
        scaleXAnimator.setInterpolator(new BounceInterpolator());
        ObjectAnimator scaleXBackAnimator = ObjectAnimator.ofFloat(holder.mItemView, "scaleX",
                1.1f, 1f);
        scaleXBackAnimator.setInterpolator(new BounceInterpolator());
        mTitleAnimatorSet.playTogether(ObjectAnimator.ofFloat(holder.mTvTitle, "alpha",
                0.5f, 1f), ObjectAnimator.ofFloat(holder.ivExpandIcon, "alpha",
                1f, 0f),ObjectAnimator.ofFloat(holder.ivCollapseIcon, "alpha",
                0f, 1f),
                scaleXAnimator);
        mTitleAnimatorSet.play(scaleXBackAnimator).after(scaleXAnimator);
        mTitleAnimatorSet.setDuration(300);
        mTitleAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                holder.mTvTitle.setVisibility(View.VISIBLE);
                // isPlaying stays true from here until end or cancel, and isPlaying() reports this
                // value.
                isPlaying = true;
                if (mTitleAnimationListener != null) {
                    mTitleAnimationListener.playTitleAnimationStart();
                }
                holder.ivCollapseIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isPlaying = false;
                if (mTitleAnimationListener != null) {
                    mTitleAnimationListener.playTitleAnimationEnd();
                }
                // The expand icon has already faded to zero and is now also made invisible; the
                // cancel path skips this step.
                holder.ivExpandIcon.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                isPlaying = false;
                if (mTitleAnimationListener != null) {
                    mTitleAnimationListener.playTitleAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        mTitleAnimatorSet.start();
        MLog.info("devuser", "开启动画ZoomIn");
    }
}
