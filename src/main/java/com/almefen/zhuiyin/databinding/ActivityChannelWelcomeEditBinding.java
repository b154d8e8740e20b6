/*
 * Base for the welcome-text editing binding. It exposes the EditText as a public final field and
 * holds the bindable viewModel whose welcome text the subclass binds to it.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel;

public abstract class ActivityChannelWelcomeEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText welcomeEdit;

    @Bindable
    protected ChannelNoticeViewModel viewModel;

    protected ActivityChannelWelcomeEditBinding(Object bindingComponent, View root, int localFieldCount
        , EditText welcomeEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        this.welcomeEdit = welcomeEdit;
    }

}
