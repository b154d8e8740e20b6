/*
 * Plays the collapse effect that reverses ZoomIn. playTitleAnimation fades the title out and swaps
 * the icons back, setting isPlaying while it runs. playContentAnimation fades the content view and
 * then hides it, or, for lottery games, dismisses the dialog that the builder's ZoomIn opened.
 * clearAnimation finishes both sets the same way ZoomIn does.
 */
package com.yy.mobile.ui.gamevoice.channel.gamecenter.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.DialogFragment;

import com.yy.mobile.ui.gamevoice.channel.gamecenter.GamePlayBuilder;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleModel;
import com.yy.mobile.ui.gamevoice.channel.gamecenter.TitleViewHolder;
import com.yy.mobile.ui.gamevoice.widget.TouchableFrameLayout;
import com.yy.mobile.util.log.MLog;

/**
 * 游戏收起动画方式
 */
public class ZoomOut extends BaseAnimation implements IGameAnimation {
    AnimatorSet mContentAnimatorSet;
    AnimatorSet mTitleAnimatorSet;

    @Override
    public void clearAnimation() {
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
     * 收起动画
     *
     * @param builder
     */
    @Override
    public void playContentAnimation(GamePlayBuilder builder) {
        final View view = builder.getContentVIew();
        TitleModel mTitleModel = builder.getTitleModel();
        if (mTitleModel == null) {
            return;
        }
        // Lottery entries have no content to fade. The dialog is dismissed only if the builder's
        // expand animation is a ZoomIn that has already created one, and the method returns either
        // way.
        if (mTitleModel.getGameType().equals(TitleModel.GameType.LOTTERY)) {
            if (builder.getExpandAnimation() != null) {
                if (builder.getExpandAnimation() instanceof ZoomIn) {
                    ZoomIn zoomIn = (ZoomIn) builder.getExpandAnimation();
                    DialogFragment mLotteryDialog = zoomIn.mLotteryDialog;
                    if (mLotteryDialog != null) {
                        mLotteryDialog.dismiss();
                        MLog.info("devuser", "zoomIn.mLotteryDialog.dismiss");
                    }
                }
            }
            return;
        }
        if (view == null) return;
        mContentAnimatorSet = new AnimatorSet();
        // Alpha goes from 1 to 0 over 300 ms, accelerating so most of the fade happens near the
        // end.
        ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0);
        mContentAnimatorSet.playTogether(collapseAnimator);
        mContentAnimatorSet.setInterpolator(new AccelerateInterpolator());
        mContentAnimatorSet.setDuration(300);
        mContentAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A TouchableFrameLayout is made INVISIBLE so it keeps its layout space; any other
                // view becomes GONE and gives up its space. A cancelled fade leaves the view
                // visible at its current alpha.
                if (view instanceof TouchableFrameLayout) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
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
     * 标题收起动画
     *
     * @param builder
     */
    @Override
    public void playTitleAnimation(GamePlayBuilder builder) {
        View titleView = builder.getTitleView();
        final TitleViewHolder holder = new TitleViewHolder(titleView);
        mTitleAnimatorSet = new AnimatorSet();
        // 渐变动画
        ObjectAnimator collapseTitleAlpha = ObjectAnimator.ofFloat(holder.mTvTitle, "alpha", 1f, 0f);
        ObjectAnimator collapseExpandIconAlpha = ObjectAnimator.ofFloat(holder.ivExpandIcon, "alpha", 0f, 1f);
        ObjectAnimator collapseCollapseIconAlpha = ObjectAnimator.ofFloat(holder.ivCollapseIcon, "alpha", 1f, 0f);
        mTitleAnimatorSet.playTogether(collapseTitleAlpha, collapseExpandIconAlpha, collapseCollapseIconAlpha);
        mTitleAnimatorSet.setInterpolator(new DecelerateInterpolator());
        mTitleAnimatorSet.setDuration(300);
        mTitleAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Only the playing flag is set at start; the listener is not told here.
                isPlaying = true;
                holder.ivExpandIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // After the fade, the title and collapse icon leave the layout with GONE and the
                // listener's playTitleAnimationStart is called, whereas the cancel path calls
                // playTitleAnimationEnd.
                holder.mTvTitle.setVisibility(View.GONE);
                isPlaying = false;
                if (mTitleAnimationListener != null) {
                    mTitleAnimationListener.playTitleAnimationStart();
                }
                holder.ivCollapseIcon.setVisibility(View.GONE);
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
                // A repeat also reports an end to the listener; nothing in this set configures a
                // repeat.
                if (mTitleAnimationListener != null) {
                    mTitleAnimationListener.playTitleAnimationEnd();
                }
            }
        });

        mTitleAnimatorSet.start();
        MLog.info("devuser", "开启动画ZoomOut");
    }
}
