package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_title_layout: its views (in the order ViewTitleLayoutBindingImpl passes them) and its bindable
 * variable; ViewTitleLayoutBindingImpl fills them in.
 */
public abstract class ViewTitleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout firstSeatFrame;
    @NonNull
    public final android.widget.FrameLayout secondSeatFrame;
    @NonNull
    public final android.widget.FrameLayout thirdSeatFrame;
    @NonNull
    public final android.widget.FrameLayout flSeatContainer1;
    @NonNull
    public final android.widget.FrameLayout flSeatContainer2;
    @NonNull
    public final android.widget.FrameLayout flSeatContainer3;
    @NonNull
    public final com.yy.mobile.image.CircleImageView firstAvatar;
    @NonNull
    public final com.yy.mobile.image.CircleImageView secondAvatar;
    @NonNull
    public final com.yy.mobile.image.CircleImageView thirdAvatar;
    @NonNull
    public final android.widget.ImageView firstBadge;
    @NonNull
    public final android.widget.ImageView secondBadge;
    @NonNull
    public final android.widget.ImageView thirdBadge;
    @NonNull
    public final android.widget.TextView editButton;
    @NonNull
    public final android.widget.TextView firstNickName;
    @NonNull
    public final android.widget.TextView secondNickName;
    @NonNull
    public final android.widget.TextView thirdNickName;
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.yy.mobile.ui.profile.user.TitledViewModel mViewModel;

    @Bindable
    protected com.yy.mobile.ui.profile.user.TitledView mTitledView;

    protected ViewTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout firstSeatFrame,
            android.widget.FrameLayout secondSeatFrame,
            android.widget.FrameLayout thirdSeatFrame,
            android.widget.FrameLayout flSeatContainer1,
            android.widget.FrameLayout flSeatContainer2,
            android.widget.FrameLayout flSeatContainer3,
            com.yy.mobile.image.CircleImageView firstAvatar,
            com.yy.mobile.image.CircleImageView secondAvatar,
            com.yy.mobile.image.CircleImageView thirdAvatar,
            android.widget.ImageView firstBadge,
            android.widget.ImageView secondBadge,
            android.widget.ImageView thirdBadge,
            android.widget.TextView editButton,
            android.widget.TextView firstNickName,
            android.widget.TextView secondNickName,
            android.widget.TextView thirdNickName,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSeatFrame = firstSeatFrame;
        this.secondSeatFrame = secondSeatFrame;
        this.thirdSeatFrame = thirdSeatFrame;
        this.flSeatContainer1 = flSeatContainer1;
        this.flSeatContainer2 = flSeatContainer2;
        this.flSeatContainer3 = flSeatContainer3;
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
        this.firstBadge = firstBadge;
        this.secondBadge = secondBadge;
        this.thirdBadge = thirdBadge;
        this.editButton = editButton;
        this.firstNickName = firstNickName;
        this.secondNickName = secondNickName;
        this.thirdNickName = thirdNickName;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable com.yy.mobile.ui.profile.user.TitledViewModel value);

    public abstract void setView(@Nullable com.yy.mobile.ui.profile.user.TitledView value);

    @Nullable
    public com.yy.mobile.ui.profile.user.TitledViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.yy.mobile.ui.profile.user.TitledView getView() {
        return mTitledView;
    }
}
