package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_post_dynamic: its views (in the order ActivityPostDynamicBindingImpl passes them) and its bindable
 * variable; ActivityPostDynamicBindingImpl fills them in.
 */
public abstract class ActivityPostDynamicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView allEnable;
    @NonNull
    public final android.widget.ImageView audioDelete;
    @NonNull
    public final android.widget.ImageView btnAt;
    @NonNull
    public final android.widget.ImageView btnCityClose;
    @NonNull
    public final android.widget.ImageView btnExp;
    @NonNull
    public final android.widget.ImageView btnFinish;
    @NonNull
    public final android.widget.ImageView btnPic;
    @NonNull
    public final android.widget.ImageView btnRecord;
    @NonNull
    public final android.widget.TextView btnReleaseDynamic;
    @NonNull
    public final android.widget.TextView btnSelectCity;
    @NonNull
    public final android.widget.TextView btnSelectTopic;
    @NonNull
    public final android.widget.LinearLayout controlLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dynamicPhoto;
    @NonNull
    public final android.widget.RelativeLayout dynamicPhotoLayout;
    @NonNull
    public final android.widget.LinearLayout dynamicTipLayout;
    @NonNull
    public final com.yy.mobile.ui.widget.MentionEditText editView;
    @NonNull
    public final android.widget.ScrollView editViewLayout;
    @NonNull
    public final android.view.View emoticonLayout;
    @NonNull
    public final android.widget.TextView friendEnable;
    @NonNull
    public final android.widget.TextView meEnable;
    @NonNull
    public final com.yy.mobile.ui.home.moment.widgets.MomentAudioView momentAudioView;
    @NonNull
    public final android.widget.ImageView photoTipClose;
    @NonNull
    public final android.widget.FrameLayout photoTipLayout;
    @NonNull
    public final android.widget.ImageView reRecordView;
    @NonNull
    public final android.widget.TextView recordCancelBtnTip;
    @NonNull
    public final android.widget.RelativeLayout recordLayout;
    @NonNull
    public final android.widget.ImageView startRecordView;
    @NonNull
    public final android.widget.TextView recordingBtnTip;
    @NonNull
    public final com.opensource.svgaplayer.SVGAImageView recordingSvga;
    @NonNull
    public final android.widget.TextView recordingTip;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout selectCityLayout;
    @NonNull
    public final android.widget.TextView tip;
    @NonNull
    public final android.widget.RelativeLayout toolBar;
    @NonNull
    public final android.widget.RelativeLayout topicManagerLayout;
    @NonNull
    public final com.yy.mobile.ui.home.moment.widgets.TopicView topicView;
    @NonNull
    public final android.view.View triangle;
    @NonNull
    public final android.widget.TextView tvCountTips;
    @NonNull
    public final android.widget.LinearLayout visibleLayout;
    @NonNull
    public final android.widget.TextView visibleSelect;

    @Bindable
    protected com.yy.mobile.ui.home.moment.post.PostDynamicViewModel viewModel;

    protected ActivityPostDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView allEnable,
            android.widget.ImageView audioDelete,
            android.widget.ImageView btnAt,
            android.widget.ImageView btnCityClose,
            android.widget.ImageView btnExp,
            android.widget.ImageView btnFinish,
            android.widget.ImageView btnPic,
            android.widget.ImageView btnRecord,
            android.widget.TextView btnReleaseDynamic,
            android.widget.TextView btnSelectCity,
            android.widget.TextView btnSelectTopic,
            android.widget.LinearLayout controlLayout,
            androidx.recyclerview.widget.RecyclerView dynamicPhoto,
            android.widget.RelativeLayout dynamicPhotoLayout,
            android.widget.LinearLayout dynamicTipLayout,
            com.yy.mobile.ui.widget.MentionEditText editView,
            android.widget.ScrollView editViewLayout,
            android.view.View emoticonLayout,
            android.widget.TextView friendEnable,
            android.widget.TextView meEnable,
            com.yy.mobile.ui.home.moment.widgets.MomentAudioView momentAudioView,
            android.widget.ImageView photoTipClose,
            android.widget.FrameLayout photoTipLayout,
            android.widget.ImageView reRecordView,
            android.widget.TextView recordCancelBtnTip,
            android.widget.RelativeLayout recordLayout,
            android.widget.ImageView startRecordView,
            android.widget.TextView recordingBtnTip,
            com.opensource.svgaplayer.SVGAImageView recordingSvga,
            android.widget.TextView recordingTip,
            android.widget.RelativeLayout rootLayout,
            android.widget.LinearLayout selectCityLayout,
            android.widget.TextView tip,
            android.widget.RelativeLayout toolBar,
            android.widget.RelativeLayout topicManagerLayout,
            com.yy.mobile.ui.home.moment.widgets.TopicView topicView,
            android.view.View triangle,
            android.widget.TextView tvCountTips,
            android.widget.LinearLayout visibleLayout,
            android.widget.TextView visibleSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allEnable = allEnable;
        this.audioDelete = audioDelete;
        this.btnAt = btnAt;
        this.btnCityClose = btnCityClose;
        this.btnExp = btnExp;
        this.btnFinish = btnFinish;
        this.btnPic = btnPic;
        this.btnRecord = btnRecord;
        this.btnReleaseDynamic = btnReleaseDynamic;
        this.btnSelectCity = btnSelectCity;
        this.btnSelectTopic = btnSelectTopic;
        this.controlLayout = controlLayout;
        this.dynamicPhoto = dynamicPhoto;
        this.dynamicPhotoLayout = dynamicPhotoLayout;
        this.dynamicTipLayout = dynamicTipLayout;
        this.editView = editView;
        this.editViewLayout = editViewLayout;
        this.emoticonLayout = emoticonLayout;
        this.friendEnable = friendEnable;
        this.meEnable = meEnable;
        this.momentAudioView = momentAudioView;
        this.photoTipClose = photoTipClose;
        this.photoTipLayout = photoTipLayout;
        this.reRecordView = reRecordView;
        this.recordCancelBtnTip = recordCancelBtnTip;
        this.recordLayout = recordLayout;
        this.startRecordView = startRecordView;
        this.recordingBtnTip = recordingBtnTip;
        this.recordingSvga = recordingSvga;
        this.recordingTip = recordingTip;
        this.rootLayout = rootLayout;
        this.selectCityLayout = selectCityLayout;
        this.tip = tip;
        this.toolBar = toolBar;
        this.topicManagerLayout = topicManagerLayout;
        this.topicView = topicView;
        this.triangle = triangle;
        this.tvCountTips = tvCountTips;
        this.visibleLayout = visibleLayout;
        this.visibleSelect = visibleSelect;
    }

    public abstract void setViewModel(@Nullable com.yy.mobile.ui.home.moment.post.PostDynamicViewModel value);

    @Nullable
    public com.yy.mobile.ui.home.moment.post.PostDynamicViewModel getViewModel() {
        return viewModel;
    }
}
