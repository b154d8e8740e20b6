/*
 * Builds gift animations as a template: subclasses supply the inflated view and the Animator, and
 * the base class adds that view full-size to a weakly held container, puts the gift drawable into
 * its R.id.image_view child, and removes the view again when the animation ends. The returned
 * Animator is not started here, so the caller must start it.
 */
package com.yy.mobile.ui.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.garvato.business.revenue.UsedMessage;

import java.lang.ref.WeakReference;

public abstract class AbsAnimatorCreator implements IAnimatorCreator {

    protected Context mContext;
    /**
     * Held weakly so this creator does not keep the container alive; every use calls get() and
     * checks for null first.
     */
    protected WeakReference<ViewGroup> mContainerReference = new WeakReference<>(null);
    /**
     * Holds only the most recently created view, so onDestroy can remove just that one.
     */
    private View animationView;
    public AbsAnimatorCreator(Context context, ViewGroup parent) {

        mContext = context;
        mContainerReference = new WeakReference<>(parent);
    }

    @Override
    public Animator createAnimator(UsedMessage usedMessage, Drawable drawable) {
        animationView = getView(usedMessage);
        if(mContainerReference.get()!=null){
            mContainerReference.get().addView(animationView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        ImageView imageView = animationView.findViewById(R.id.image_view);
        imageView.setImageDrawable(drawable);
        Animator animator = createAnimator(animationView, imageView);
        // Copy of the current view for the listener, because animationView is replaced on the next
        // call; each listener removes the view it was created with.
        final View view = animationView;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mContainerReference.get() != null) {
                    mContainerReference.get().removeView(view);
                }
            }
        });
        return animator;
    }

    public abstract View getView(UsedMessage usedMessage);

    public abstract Animator createAnimator(View containerView, ImageView imageView);

    @Override
    public void onDestroy() {
        if (animationView != null&&mContainerReference.get() != null) {
            mContainerReference.get().removeView(animationView);
        }
    }
}
