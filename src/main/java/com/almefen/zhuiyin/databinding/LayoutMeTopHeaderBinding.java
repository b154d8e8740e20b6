package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_me_top_header: its views (in the order LayoutMeTopHeaderBindingImpl passes them) and its bindable
 * variable; LayoutMeTopHeaderBindingImpl fills them in.
 */
public abstract class LayoutMeTopHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout cleanHeartDialogCl;
    @NonNull
    public final android.widget.ImageView cleanHeartIv;
    @NonNull
    public final com.yy.mobile.image.CircleImageView header;
    @NonNull
    public final android.widget.ImageView heartCleanIv;
    @NonNull
    public final android.widget.ImageView ivDiamondIconLeft;
    @NonNull
    public final android.widget.ImageView ivDiamondIconRight;
    @NonNull
    public final android.widget.ImageView heartTipsIv;
    @NonNull
    public final android.widget.TextView heartUserNickTv;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView myChannelIv;
    @NonNull
    public final com.yy.mobile.ui.widget.userinfo.PhotoBackgroundView photoBackground;
    @NonNull
    public final android.widget.LinearLayout myChannelLl;
    @NonNull
    public final com.yy.mobile.ui.home.me.widgets.HagoNumberTextView heartValueTv;
    @NonNull
    public final android.widget.TextView myChannelTv;
    @NonNull
    public final android.widget.TextView nameTv;
    @NonNull
    public final android.widget.TextView tvSignature;
    @NonNull
    public final android.widget.TextView inChannelTv;
    @NonNull
    public final com.yy.mobile.ui.profile.user.UserHeadView userHead;

    @Bindable
    protected com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel mViewModel;

    protected LayoutMeTopHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout cleanHeartDialogCl,
            android.widget.ImageView cleanHeartIv,
            com.yy.mobile.image.CircleImageView header,
            android.widget.ImageView heartCleanIv,
            android.widget.ImageView ivDiamondIconLeft,
            android.widget.ImageView ivDiamondIconRight,
            android.widget.ImageView heartTipsIv,
            android.widget.TextView heartUserNickTv,
            com.opensource.svgaplayer.SVGAImageView myChannelIv,
            com.yy.mobile.ui.widget.userinfo.PhotoBackgroundView photoBackground,
            android.widget.LinearLayout myChannelLl,
            com.yy.mobile.ui.home.me.widgets.HagoNumberTextView heartValueTv,
            android.widget.TextView myChannelTv,
            android.widget.TextView nameTv,
            android.widget.TextView tvSignature,
            android.widget.TextView inChannelTv,
            com.yy.mobile.ui.profile.user.UserHeadView userHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cleanHeartDialogCl = cleanHeartDialogCl;
        this.cleanHeartIv = cleanHeartIv;
        this.header = header;
        this.heartCleanIv = heartCleanIv;
        this.ivDiamondIconLeft = ivDiamondIconLeft;
        this.ivDiamondIconRight = ivDiamondIconRight;
        this.heartTipsIv = heartTipsIv;
        this.heartUserNickTv = heartUserNickTv;
        this.myChannelIv = myChannelIv;
        this.photoBackground = photoBackground;
        this.myChannelLl = myChannelLl;
        this.heartValueTv = heartValueTv;
        this.myChannelTv = myChannelTv;
        this.nameTv = nameTv;
        this.tvSignature = tvSignature;
        this.inChannelTv = inChannelTv;
        this.userHead = userHead;
    }

    public abstract void setViewModel(@Nullable com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel value);

    @Nullable
    public com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel getViewModel() {
        return mViewModel;
    }
}
