/*
 * Holds typed handles to the views of the moment-detail screen, plus a bindable slot for its
 * MomentsDetailViewModel. A concrete subclass finds each view in the inflated layout, passes them
 * all through the constructor, and implements setViewModel to store the model and schedule a
 * rebind. Every view field is final and assigned once, so the same view objects are used for the
 * whole life of the binding. The view-model slot changes whenever setViewModel is called.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yy.mobile.ui.home.moment.detail.MomentsDetailViewModel;
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView;
import com.yy.mobile.ui.home.moment.widgets.MomentPraiseView;
import com.yy.mobile.ui.home.moment.widgets.MomentUserHeaderView;
import com.yy.mobile.ui.home.moment.widgets.SimpleReplyView;
import com.yy.mobile.ui.home.moment.widgets.TopicView;
import com.yy.mobile.ui.home.moment.widgets.comments.CommentsListView;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.ui.widget.TextViewWithClickSpan;
import com.yy.mobile.ui.widget.common.NavigationBar;

/**
 * Abstract so that the layout-specific lookup and the binding logic live in
 * ActivityMomentsDetailBindingImpl. Callers work through this type's public view fields and
 * setViewModel.
 */
public abstract class ActivityMomentsDetailBinding extends ViewDataBinding {

    /**
     * Shows the view model's atMeOrDynamicShowRange string. Its visibility follows
     * viewStyle.showAtMe.
     */
    @NonNull
    public final TextView rangeText;

    @NonNull
    public final MomentAudioView audioView;

    @NonNull
    public final CommentsListView commentsView;

    @NonNull
    public final TextView commentsSizeText;

    @NonNull
    public final TextView commentsTitleText;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final SimpleReplyView replyView;

    /**
     * The binding never sets text on this view. Instead, the DynamicInfo inside the current
     * DynamicShowInfo is stored as its tag.
     */
    @NonNull
    public final TextViewWithClickSpan contentText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MomentPraiseView praiseView;

    @NonNull
    public final StatusLayout2 statusLayout;

    @NonNull
    public final NavigationBar navigationBar;

    @NonNull
    public final MomentUserHeaderView userHeaderView;

    @NonNull
    public final TopicView topicView;

    /**
     * May be null. The subclass reads it on every rebind and on clicks, and a null model leaves
     * the views with empty or GONE values.
     */
    @Bindable
    protected MomentsDetailViewModel viewModel;

    /**
     * _localFieldCount is the number of observables the subclass can track (the Impl passes 12).
     * The view arguments must arrive in the same order that the Impl casts them from its bindings
     * array. The userHeader parameter is stored in userHeaderView.
     */
    protected ActivityMomentsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView rangeText, MomentAudioView audioView, CommentsListView commentsView,
    TextView commentsSizeText, TextView commentsTitleText,
    LinearLayout contentContainer,SimpleReplyView replyView, TextViewWithClickSpan contentText,
    SmartRefreshLayout refreshLayout, NestedScrollView scrollView,
    MomentPraiseView praiseView, StatusLayout2 statusLayout,
    NavigationBar navigationBar,MomentUserHeaderView userHeader, TopicView topicView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rangeText = rangeText;
        this.audioView = audioView;
        this.commentsView = commentsView;
        this.commentsSizeText = commentsSizeText;
        this.commentsTitleText = commentsTitleText;
        this.contentContainer = contentContainer;
        this.replyView = replyView;
        this.contentText = contentText;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.praiseView = praiseView;
        this.statusLayout = statusLayout;
        this.navigationBar = navigationBar;
        this.userHeaderView = userHeader;
        this.topicView = topicView;
    }

    /**
     * Passing null is allowed. The Impl stores the value, marks every view-model-dependent group
     * dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable MomentsDetailViewModel viewModel);

}
