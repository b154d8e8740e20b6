/*
 * Channel-room gift effect: the image grows from nothing while rising, then keeps rising and fades
 * out, with the two phases run back to back in one AnimatorSet that lasts 2000 ms.
 */
package com.yy.mobile.ui.gift.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.DimenConverter;
import com.garvato.business.revenue.UsedMessage;

public class ChannelAnimatorCreator extends AbsAnimatorCreator {

    public ChannelAnimatorCreator(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getView(UsedMessage usedMessage) {
        // Inflated with the application context from BasicConfig rather than mContext, and without
        // a parent, because the base class adds it to the container.
        return View.inflate(BasicConfig.getInstance().getAppContext(), R.layout.layout_channel_room_gift_anim_view, null);
    }

    @Override
    public Animator createAnimator(View containerView, ImageView imageView) {
        AnimatorSet animatorSet = new AnimatorSet();
        //从中间钻出来的动画
        PropertyValuesHolder scaleXValuesHolder1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f);
        PropertyValuesHolder scaleYValuesHolder1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f);

        // Negative so the image moves up; the 360 dip value goes through DimenConverter.dip2px
        // with the image view's context.
        float translationY = -DimenConverter.dip2px(imageView.getContext(), 360f);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofPropertyValuesHolder(imageView,
                scaleXValuesHolder1,
                scaleYValuesHolder1,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, translationY));
        objectAnimator1.setDuration(1000);

        //向上渐渐消失的动画
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(imageView,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY,
                        translationY - DimenConverter.dip2px(imageView.getContext(), 100f)), PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
        objectAnimator2.setDuration(1000);

        //放下动画
        animatorSet.play(objectAnimator1);
        //消失动画
        animatorSet.play(objectAnimator2).after(1000);

        return animatorSet;
    }
}
