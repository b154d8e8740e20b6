/*
 * Base for the recommend screen's binding. It exposes the card list, two text views and the title
 * bar as public final fields, plus a bindable viewModel slot that subclasses assign.
 * localFieldCount goes straight to ViewDataBinding as the number of observable fields the subclass
 * watches.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.ui.call.callrecommend.CallRecommendViewModel;
import com.yy.mobile.ui.widget.SimpleTitleBar;

public abstract class ActivityCallRecommendBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView callCards;
    @NonNull
    public final TextView gotoTaChannel;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final SimpleTitleBar titleBar;

    /**
     * Protected, so it is written only by a subclass such as its setViewModel.
     */
    @Bindable
    protected CallRecommendViewModel viewModel;

    protected ActivityCallRecommendBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView callCards
        , TextView gotoTaChannel
        , TextView tipText
        , SimpleTitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.callCards = callCards;
        this.gotoTaChannel = gotoTaChannel;
        this.tipText = tipText;
        this.titleBar = titleBar;
    }

}
