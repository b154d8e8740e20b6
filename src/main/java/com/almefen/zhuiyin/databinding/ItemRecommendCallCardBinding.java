package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_recommend_call_card: its views (in the order ItemRecommendCallCardBindingImpl passes them) and its bindable
 * variable; ItemRecommendCallCardBindingImpl fills them in.
 */
public abstract class ItemRecommendCallCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView mySelfText;
    @NonNull
    public final com.yy.mobile.ui.widget.CountDownText voiceDurationText;
    @NonNull
    public final android.widget.RelativeLayout btnPlayVoice;
    @NonNull
    public final com.yy.mobile.image.RoundCornerImageView callCardTopBg;
    @NonNull
    public final android.widget.TextView introduceText;
    @NonNull
    public final android.widget.TextView gameTag1Text;
    @NonNull
    public final android.widget.TextView gameTag2Text;
    @NonNull
    public final android.widget.LinearLayout gameTagLayout;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView ivPlayVoice;
    @NonNull
    public final android.widget.RelativeLayout myInfo;
    @NonNull
    public final android.widget.TextView secondTag;
    @NonNull
    public final android.widget.ImageView sex;

    @Bindable
    protected com.yy.mobile.ui.call.callrecommend.CallRecommendItemViewModel mViewModel;

    protected ItemRecommendCallCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView mySelfText,
            com.yy.mobile.ui.widget.CountDownText voiceDurationText,
            android.widget.RelativeLayout btnPlayVoice,
            com.yy.mobile.image.RoundCornerImageView callCardTopBg,
            android.widget.TextView introduceText,
            android.widget.TextView gameTag1Text,
            android.widget.TextView gameTag2Text,
            android.widget.LinearLayout gameTagLayout,
            de.hdodenhof.circleimageview.CircleImageView avatarView,
            android.widget.ImageView icon,
            android.widget.ImageView ivPlayVoice,
            android.widget.RelativeLayout myInfo,
            android.widget.TextView secondTag,
            android.widget.ImageView sex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mySelfText = mySelfText;
        this.voiceDurationText = voiceDurationText;
        this.btnPlayVoice = btnPlayVoice;
        this.callCardTopBg = callCardTopBg;
        this.introduceText = introduceText;
        this.gameTag1Text = gameTag1Text;
        this.gameTag2Text = gameTag2Text;
        this.gameTagLayout = gameTagLayout;
        this.avatarView = avatarView;
        this.icon = icon;
        this.ivPlayVoice = ivPlayVoice;
        this.myInfo = myInfo;
        this.secondTag = secondTag;
        this.sex = sex;
    }

    public abstract void setViewModel(@Nullable com.yy.mobile.ui.call.callrecommend.CallRecommendItemViewModel value);

    @Nullable
    public com.yy.mobile.ui.call.callrecommend.CallRecommendItemViewModel getViewModel() {
        return mViewModel;
    }
}
