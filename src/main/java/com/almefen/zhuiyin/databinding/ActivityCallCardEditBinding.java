package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_call_card_edit: its views (in the order ActivityCallCardEditBindingImpl passes them) and its bindable
 * variable; ActivityCallCardEditBindingImpl fills them in.
 */
public abstract class ActivityCallCardEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView recordButton;
    @NonNull
    public final android.widget.ImageView playButton;
    @NonNull
    public final android.widget.ImageView stopButton;
    @NonNull
    public final android.widget.ImageView reRecordButton;
    @NonNull
    public final android.widget.ImageView uploadButton;
    @NonNull
    public final android.widget.LinearLayout layoutBottom;
    @NonNull
    public final android.widget.FrameLayout tipsContainer;
    @NonNull
    public final android.widget.LinearLayout firstTip;
    @NonNull
    public final com.github.lzyzsd.circleprogress.DonutProgress donutProgress;
    @NonNull
    public final com.yy.mobile.ui.widget.common.NavigationBar titleBar;
    @NonNull
    public final android.widget.TextView tvTitle;

    @Bindable
    protected com.yy.mobile.ui.call.cardedit.CallCardEditViewModel viewModel;

    protected ActivityCallCardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView recordButton,
            android.widget.ImageView playButton,
            android.widget.ImageView stopButton,
            android.widget.ImageView reRecordButton,
            android.widget.ImageView uploadButton,
            android.widget.LinearLayout layoutBottom,
            android.widget.FrameLayout tipsContainer,
            android.widget.LinearLayout firstTip,
            com.github.lzyzsd.circleprogress.DonutProgress donutProgress,
            com.yy.mobile.ui.widget.common.NavigationBar titleBar,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordButton = recordButton;
        this.playButton = playButton;
        this.stopButton = stopButton;
        this.reRecordButton = reRecordButton;
        this.uploadButton = uploadButton;
        this.layoutBottom = layoutBottom;
        this.tipsContainer = tipsContainer;
        this.firstTip = firstTip;
        this.donutProgress = donutProgress;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable com.yy.mobile.ui.call.cardedit.CallCardEditViewModel value);

    @Nullable
    public com.yy.mobile.ui.call.cardedit.CallCardEditViewModel getViewModel() {
        return viewModel;
    }
}
