/*
 * Shows a call diamond reward entry whose look is set by one of five mode methods, each of which
 * needs the child views bound in onFinishInflate first. The not-receivable mode fills the cover
 * from the elapsed percentage to 100 over the remaining seconds, then calls ITimeUp. The
 * receivable modes make the diamond bob, while the invite and share modes flip the cover
 * endlessly, alternating the diamond and the tips image through the shared mShowDiamond flag.
 * cancelAnimator stops whichever of the three animators are running without firing their
 * callbacks.
 */
package com.yy.mobile.ui.widget.call;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.UrlConfig;

/**
 * 通话钻石领取入口
 */

public class CallDiamondRewardView extends RelativeLayout {
    TextView mTipsView;
    private ImageView mTipsImgView;

    private View mDiamondView;
    private TextView mDiamondCountView;

    private DiamondCoverView mDiamondCoverView;
    private ValueAnimator mFlipAnimator;
    private ObjectAnimator mCoverAnimator;
    private ObjectAnimator mUpDownAnimator;
    /**
     * Filled by the overridden setOnClickListener and invoked only from clicks on the cover view,
     * not from clicks on this layout itself.
     */
    View.OnClickListener mOnClickListener;

    /**
     * Read by the flip update listener to choose what appears when the cover is edge-on, and
     * toggled on every flip repeat; it starts true.
     */
    private boolean mShowDiamond = true;

    public CallDiamondRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bobs the diamond through translationY 0, -2dp, 0, +2dp, 0 once per second forever; at
     * density 3, for example, the 2dp swing is 6px.
     */
    private void diamondUpDownAnim() {

        cancelAnimator(mUpDownAnimator);

        int distance_dp = 2;
        float distance = DimenConverter.dip2px(getContext(), distance_dp);
        mUpDownAnimator = ObjectAnimator.ofFloat(mDiamondView, View.TRANSLATION_Y,
                0, -distance, 0, distance, 0);
        mUpDownAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mUpDownAnimator.setDuration(1000);
        mUpDownAnimator.start();
    }

    private void showDiamond(boolean show) {
        if (show) {
            mDiamondCountView.setVisibility(VISIBLE);
            mDiamondView.setVisibility(VISIBLE);
            mTipsImgView.setVisibility(GONE);
        } else {
            mDiamondCountView.setVisibility(GONE);
            mDiamondView.setVisibility(GONE);
            mTipsImgView.setVisibility(VISIBLE);
        }
    }

    /**
     * Each 3000ms cycle animates 0 to 180 and repeats without end; any earlier flip is cancelled
     * first so two flips never drive the cover together.
     */
    private void startFlipAnimator() {
        cancelAnimator(mFlipAnimator);
        mFlipAnimator = ValueAnimator.ofFloat(0, 180);
        mFlipAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mFlipAnimator.setDuration(3000);
        mFlipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                // swap the shown content while the cover is edge-on
                if (Math.abs(f - 90) < 10) {
                    showDiamond(mShowDiamond);
                }
                // Maps the value so the cover turns from 0 to 90 degrees edge-on, then comes back
                // from -90 to 0, always showing its front. For example, f=45 gives -315 (the same
                // as 45) and f=135 gives 315 (the same as -45).
                if (f > 90) {
                    mDiamondCoverView.setRotationY(f + 180);
                } else {
                    mDiamondCoverView.setRotationY(f - 360);
                }
            }
        });
        mFlipAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // alternate between diamond and tips image on every flip
                mShowDiamond = !mShowDiamond;
            }
        });
        mFlipAnimator.start();
    }

    /**
     * Runs when the entry goes away; because listeners are removed before cancelling, a cut-short
     * cover fill never calls ITimeUp.
     */
    public void cancelAnimator() {
        MLog.debug("CallRewordManager"," cancelAnimator()");
        cancelAnimator(mUpDownAnimator);
        cancelAnimator(mFlipAnimator);
        cancelAnimator(mCoverAnimator);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Binds the children and the two click handlers; the detail handler casts the context to
     * Activity, so the view must be inflated inside an Activity.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTipsView = (TextView) findViewById(R.id.tips_tv);
        mDiamondView = (View) findViewById(R.id.diamond_view);
        mDiamondCountView = (TextView) findViewById(R.id.diamond_count_tv);
        mTipsImgView = (ImageView) findViewById(R.id.tips_img_iv);

        mDiamondCoverView = (DiamondCoverView) findViewById(R.id.bubble_layout);

        findViewById(R.id.detail_view).setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                String url = UrlConfig.diamondDetailUrl;
                NavigationUtils.toJSSupportedWebView((Activity) getContext(), url);
            }
        });

        // Forwards the click to the external listener, then hides the tips line until a mode
        // method shows it again.
        mDiamondCoverView.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
                mTipsView.setVisibility(GONE);
            }
        });
    }

    /**
     * 钻石不可领取模式，显示钻石覆盖
     *
     * @param diamondCount 钻石数量
     */
    public void setDiamondNotReceivableMode(int diamondCount,
                                            long gainDiamondDuration,
                                            final long remainderDuration,
                                            final ITimeUp iTimeUp) {
        mTipsView.setVisibility(VISIBLE);
        mTipsView.setText(getResources().getString(R.string.tips_call_for_reward,
                gainDiamondDuration / 60));
        mDiamondCountView.setText("" + diamondCount);
        showDiamond(true);
        // Elapsed share as a percentage: with gainDiamondDuration 600 and remainderDuration 150,
        // (600-150)/600 = 0.75, which becomes 75. The tips text shows 600/60 = 10, and integer
        // division drops any remainder, so 90 shows 1.
        float percent = (float) (gainDiamondDuration - remainderDuration) / gainDiamondDuration;
        percent = percent * 100;
        startCoverAnimator(percent, remainderDuration, iTimeUp);
    }

    /**
     * 下次奖励模式
     *
     * @param diamondCount 钻石数量
     */
    public void setDiamondReceivableForNextCallMode(int diamondCount) {
        mTipsView.setVisibility(VISIBLE);
        mTipsView.setText(R.string.tips_next_time_for_reward);
        mDiamondCountView.setText("" + diamondCount);
        showDiamond(true);
        diamondUpDownAnim();
    }

    /**
     * 钻石可领取模式
     *
     * @param diamondCount 钻石数量
     */
    public void setDiamondReceivableMode(int diamondCount) {
        mTipsView.setVisibility(VISIBLE);
        mTipsView.setText(R.string.tips_click_to_get_reward);
        mDiamondCountView.setText("" + diamondCount);
        showDiamond(true);
        diamondUpDownAnim();
    }

    /**
     * @param diamondCount 钻石数量
     */
    public void setInviteFriendMode(int diamondCount) {
        mTipsView.setVisibility(VISIBLE);
        mTipsView.setText(R.string.tips_invite_friends_for_reward);
        mDiamondCountView.setText("" + diamondCount);
        // The tips image is shown first; at the first edge-on moment the flip shows whatever
        // mShowDiamond currently holds.
        mTipsImgView.setImageResource(R.drawable.icon_call_invite);
        showDiamond(false);

        startFlipAnimator();
    }

    /**
     * Keeps the listener for cover clicks instead of attaching it to the layout, so taps elsewhere
     * in the entry do not reach it.
     */
    @Override public void setOnClickListener(@Nullable OnClickListener l) {
        mOnClickListener = l;
    }

    /**
     * @param diamondCount 钻石数量
     */
    public void setShareMode(int diamondCount) {
        mTipsView.setVisibility(VISIBLE);
        mTipsView.setText(R.string.tips_share_call_for_reward);
        mDiamondCountView.setText("" + diamondCount);
        mTipsImgView.setImageResource(R.drawable.icon_call_shall);
        showDiamond(false);

        startFlipAnimator();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Drives the cover's "percent" property by name, so DiamondCoverView must expose a matching
     * setter. Duration is in seconds and converted to milliseconds. A negative duration is clamped
     * to 0, so the animator ends at once and ITimeUp fires right away.
     */
    public void startCoverAnimator(float percent, long duration, final ITimeUp iTimeUp) {
        cancelAnimator(mCoverAnimator);
        MLog.info("CallRewordManager","startCoverAnimator percent:" + percent + ",duration:" + duration);
        if (duration < 0) {
            duration = 0;
        }
        mCoverAnimator = ObjectAnimator.ofFloat(mDiamondCoverView, "percent", percent, 100);
        mCoverAnimator.setDuration(duration * 1000);
        mCoverAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {

            }

            // Fires only on a natural finish, because the cancel helper strips this listener
            // before it cancels.
            @Override public void onAnimationEnd(Animator animator) {

                if ( iTimeUp != null) {
                    iTimeUp.onTimeUp();
                }
                MLog.debug("CallRewordManager","startCover onAnimationEnd");
            }

            @Override public void onAnimationCancel(Animator animator) {
                MLog.debug("CallRewordManager"," onAnimationCancel");
            }

            @Override public void onAnimationRepeat(Animator animator) {

            }
        });
        mCoverAnimator.start();
    }

    /**
     * Only running animators are touched. Listeners are removed before cancel because cancel would
     * otherwise trigger onAnimationEnd and, for the cover, ITimeUp.
     */
    private void cancelAnimator(ValueAnimator valueAnimator) {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }

    /**
     * Called once when the cover fill reaches 100 percent.
     */
    public interface ITimeUp {
        void onTimeUp();
    }
}
