/*
 * Binds a MomentsDetailViewModel to the moment-detail layout by tracking twelve observables under
 * local field ids 0–11, each owning dirty bit 1<<id. When an observable fires, onFieldChange sets
 * that bit, and the base class schedules a rebind. executeBindings takes and clears the bits under
 * the lock, then re-reads only the groups whose bits are set. It re-registers the observables it
 * read and pushes the values into the views through visibility setters and the
 * MomentsBindingAdapterKt helpers. Bit 0x1000 (new view model) and bit 0x2000 (full refresh) sit
 * in every group mask, so either one refreshes everything. Clicks on the praise view come back
 * through ActionListener into handleClick.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.callback.ActionListener;
import com.yy.mobile.ui.home.moment.detail.MomentsBindingAdapterKt;
import com.yy.mobile.ui.home.moment.detail.MomentsDetailViewModel;
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView;
import com.yy.mobile.ui.home.moment.widgets.MomentPicListView;
import com.yy.mobile.ui.home.moment.widgets.MomentPraiseView;
import com.yy.mobile.ui.home.moment.widgets.MomentUserHeaderView;
import com.yy.mobile.ui.home.moment.widgets.SimpleReplyView;
import com.yy.mobile.ui.home.moment.widgets.TopicView;
import com.yy.mobile.ui.home.moment.widgets.comments.CommentsListView;
import com.yy.mobile.ui.widget.StatusLayout2;
import com.yy.mobile.ui.widget.TextViewWithClickSpan;
import com.yy.mobile.ui.widget.common.NavigationBar;
import com.yy.spf.proto.SpfAsyncdynamic;

import java.util.List;

/**
 * Implements ActionListener.ClickCallback so the listener created with source id 1 can hand
 * praise-view clicks back to handleClick.
 */
public class ActivityMomentsDetailBindingImpl extends ActivityMomentsDetailBinding implements ActionListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to positions in the 17-slot bindings array. The constructor reads positions
     * 10–16 as navigationBar, scrollView, contentContainer, commentsTitleText, commentsSizeText,
     * replyView and statusLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array is the layout root. It is kept private because the base class
     * exposes no field for it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 5 of the bindings array. It is private and only touched by executeBindings, which sets
     * its picture list and visibility.
     */
    @NonNull
    private final MomentPicListView picListView;
    /**
     * Attached to praiseView only during a full-refresh pass (bit 0x2000).
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * These local field ids are shared by updateRegistration and onFieldChange, and id n owns
     * dirty bit 1<<n. For example, VOICE_URL = 8 owns 0x100 and PIC_LIST = 11 owns 0x800.
     */
    private static final int VOICE_DURATION = 0;
    private static final int SHOW_AT_ME = 1;
    private static final int LOAD_MORE_LIST = 2;
    private static final int SHOW_PIC = 3;
    private static final int LOADING_STATUS = 4;
    private static final int COMMENTS_LIST = 5;
    private static final int TOPIC_LIST = 6;
    private static final int DYNAMIC_INFO = 7;
    private static final int VOICE_URL = 8;
    private static final int SHOW_AUDIO = 9;
    private static final int RANGE_TEXT = 10;
    private static final int PIC_LIST = 11;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298932, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.contentContainer, 12);
        sViewsWithIds.put(R.id.commentsTitle, 13);
        sViewsWithIds.put(R.id.commentsSize, 14);
        sViewsWithIds.put(R.id.input_layout, 15);
        sViewsWithIds.put(2131298778, 16);
    }

    /**
     * mapBindings walks the root's view tree and fills a 17-slot array (slots 0–16), which the
     * private constructor unpacks.
     */
    public ActivityMomentsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 12 as the local field count, matching ids 0–11. The casts depend on each slot holding
     * the expected view type, or construction fails with ClassCastException.
     */
    private ActivityMomentsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12, (TextView) bindings[7], (MomentAudioView) bindings[4]
                , (CommentsListView) bindings[9], (TextView) bindings[14],(TextView) bindings[13],
                (LinearLayout) bindings[12],(SimpleReplyView)bindings[15],
                (TextViewWithClickSpan) bindings[3],
                (SmartRefreshLayout) bindings[1], (NestedScrollView) bindings[11],
                (MomentPraiseView) bindings[8], (StatusLayout2) bindings[16],
                (NavigationBar) bindings[10], (MomentUserHeaderView) bindings[2],
                (TopicView)bindings[6]);
        // Clears the tags on the views that take bound values, so tags such as contentText's are
        // free for executeBindings to use.
        this.rangeText.setTag(null);
        this.audioView.setTag(null);
        this.commentsView.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.picListView = (MomentPicListView) bindings[5];
        this.picListView.setTag(null);
        this.contentText.setTag(null);
        this.refreshLayout.setTag(null);
        this.praiseView.setTag(null);
        this.userHeaderView.setTag(null);
        this.topicView.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ActionListener(this, 1);
        invalidateAll();
    }

    /**
     * Overwrites the pending bits instead of OR-ing into them. This is enough because 0x2000 is
     * part of every group mask checked in executeBindings (e.g. 0x3101, 0x3004, 0x3800), so every
     * branch runs and the click listener is re-attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. That includes the all-ones initial value before the
     * constructor's invalidateAll replaces it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 19 is accepted, and it is routed to setViewModel. Any other id returns
     * false and nothing is stored. A non-null value of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((MomentsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x1000 makes every group mask match, so each observable is read again from the
     * new model and re-registered, which moves the listeners off the old model's observables. The
     * click listener is not re-attached here, and it does not need to be, because handleClick
     * reads this.viewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable MomentsDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class that the change dirtied this binding and a rebind is
     * due. Ids outside 0–11 return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case VOICE_DURATION :
                return onVoiceDurationChanged((ObservableField<Integer>) object, fieldId);
            case SHOW_AT_ME :
                return onShowAtMeChanged((ObservableBoolean) object, fieldId);
            case LOAD_MORE_LIST :
                return onLoadMoreListChanged((ObservableField<List<SpfAsyncdynamic.CommentShowInfo>>) object, fieldId);
            case SHOW_PIC :
                return onShowPicChanged((ObservableBoolean) object, fieldId);
            case LOADING_STATUS :
                return onLoadingStatusChanged((ObservableInt) object, fieldId);
            case COMMENTS_LIST :
                return onCommentsListChanged((ObservableField<List<SpfAsyncdynamic.CommentShowInfo>>) object, fieldId);
            case TOPIC_LIST :
                return onTopicListChanged((ObservableField<List<SpfAsyncdynamic.TopicBaseInfo>>) object, fieldId);
            case DYNAMIC_INFO :
                return onDynamicInfoChanged((ObservableField<SpfAsyncdynamic.DynamicShowInfo>) object, fieldId);
            case VOICE_URL :
                return onVoiceUrlChanged((ObservableField<String>) object, fieldId);
            case SHOW_AUDIO :
                return onShowAudioChanged((ObservableBoolean) object, fieldId);
            case RANGE_TEXT :
                return onRangeTextChanged((ObservableField<String>) object, fieldId);
            case PIC_LIST :
                return onPicListChanged((ObservableField<SpfAsyncdynamic.DynamicInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField, ObservableBoolean and
     * ObservableInt report from set(). Any other field id is ignored and returns false. The same
     * pattern repeats for each handler below, each with its own bit.
     */
    private boolean onVoiceDurationChanged(ObservableField<Integer> viewModelVoiceDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAtMeChanged(ObservableBoolean viewModelViewStyleShowAtMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadMoreListChanged(ObservableField<List<SpfAsyncdynamic.CommentShowInfo>> viewModelLoadMoreList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPicChanged(ObservableBoolean viewModelViewStyleShowPic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingStatusChanged(ObservableInt viewModelViewStyleLoadingStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommentsListChanged(ObservableField<List<SpfAsyncdynamic.CommentShowInfo>> viewModelCommentsList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTopicListChanged(ObservableField<List<SpfAsyncdynamic.TopicBaseInfo>> viewModelTopicList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onDynamicInfoChanged(ObservableField<SpfAsyncdynamic.DynamicShowInfo> viewModelDynamicInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onVoiceUrlChanged(ObservableField<String> viewModelVoiceUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAudioChanged(ObservableBoolean viewModelViewStyleShowAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onRangeTextChanged(ObservableField<String> viewModelAtMeOrDynamicShowRange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is 1<<11, matching PIC_LIST. It is picked up by the 0x3800 group, which updates
     * picListView's pictures.
     */
    private boolean onPicListChanged(ObservableField<SpfAsyncdynamic.DynamicInfo> viewModelPicList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed inside the lock. An observable that fires during the pass
     * then sets fresh bits and schedules another pass instead of being wiped by this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The defaults matter when viewModel is null. The adapters then receive null lists and
        // strings, 0 for the duration, ids and loading status, and every visibility is computed
        // from false, giving View.GONE.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceDuration = 0;
        java.lang.String viewModelVoiceUrl = null;
        ObservableField<String> viewModelVoiceUrlObservable = null;
        int viewModelViewStyleShowAtMeViewVISIBLEViewModelViewStyleShowAtMeViewGONE = 0;
        java.util.List<SpfAsyncdynamic.CommentShowInfo> viewModelLoadMoreList = null;
        ObservableField<List<SpfAsyncdynamic.CommentShowInfo>> viewModelLoadMoreListObservable = null;
        java.lang.Integer viewModelVoiceDuration = null;
        ObservableField<Integer> viewModelVoiceDurationObservable = null;
        com.yy.mobile.ui.home.moment.detail.MomentsDetailViewModel viewModel = this.viewModel;
        int viewModelViewStyleShowPicViewVISIBLEViewModelViewStyleShowPicViewGONE = 0;
        com.yy.mobile.ui.home.moment.detail.MomentsDetailViewModel.ViewStyle viewModelViewStyle = null;
        ObservableBoolean viewModelViewStyleShowAtMe = null;
        boolean viewModelViewStyleShowAtMeGet = false;
        ObservableBoolean viewModelViewStyleShowPic = null;
        boolean viewModelViewStyleShowPicGet = false;
        int viewModelViewStyleLoadingStatus = 0;
        ObservableInt viewModelViewStyleLoadingStatusObservable = null;
        ObservableBoolean viewModelViewStyleShowAudio = null;
        boolean viewModelViewStyleShowAudioGet = false;
        long viewModelDynamicId = 0;
        int viewModelViewStyleShowAudioViewVISIBLEViewModelViewStyleShowAudioViewGONE = 0;
        java.util.List<SpfAsyncdynamic.CommentShowInfo> viewModelCommentsList = null;
        ObservableField<List<SpfAsyncdynamic.CommentShowInfo>> viewModelCommentsListObservable = null;
        java.lang.String viewModelAtMeOrDynamicShowRange = null;
        ObservableField<String> viewModelAtMeOrDynamicShowRangeObservable = null;
        java.util.List<SpfAsyncdynamic.TopicBaseInfo> viewModelTopicList = null;
        ObservableField<List<SpfAsyncdynamic.TopicBaseInfo>> viewModelTopicListObservable = null;
        com.yy.spf.proto.SpfAsyncdynamic.DynamicShowInfo viewModelDynamicInfo = null;
        ObservableField<SpfAsyncdynamic.DynamicShowInfo> viewModelDynamicInfoObservable = null;
        long viewModelUid = 0;
        com.yy.spf.proto.SpfAsyncdynamic.DynamicInfo viewModelPicList = null;
        ObservableField<SpfAsyncdynamic.DynamicInfo> viewModelPicListObservable = null;
        com.yy.spf.proto.SpfAsyncdynamic.DynamicInfo viewModelDynamicInfoDynamicInfo = null;

        // 0x3fff covers bits 0–13, the only bits that can be set from outside this method.
        if ((dirtyFlags & 0x3fffL) != 0) {
                // 0x3101 = voiceDuration (0x1) | voiceUrl (0x100) | view model (0x1000) | full
                // refresh (0x2000). Both observables feed the single initVoiceUrl call, so a
                // change to either one re-reads the duration, URL, dynamicId and uid together.
                if ((dirtyFlags & 0x3101L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getVoiceDuration()
                            viewModelVoiceDurationObservable = viewModel.getVoiceDuration();
                            // read viewModel.getDynamicId()
                            viewModelDynamicId = viewModel.getDynamicId();
                            // read viewModel.getVoiceUrl()
                            viewModelVoiceUrlObservable = viewModel.getVoiceUrl();
                            // read viewModel.getUid()
                            viewModelUid = viewModel.getUid();
                        }
                        // updateRegistration moves the listener for this id from the previously
                        // registered observable to the one just read. If the observable is null,
                        // the id is left unregistered.
                        updateRegistration(0, viewModelVoiceDurationObservable);
                        updateRegistration(8, viewModelVoiceUrlObservable);

                        if (viewModelVoiceDurationObservable != null) {
                            // read viewModel.voiceDuration
                            viewModelVoiceDuration = viewModelVoiceDurationObservable.get();
                        }
                        if (viewModelVoiceUrlObservable != null) {
                            // read viewModel.voiceUrl
                            viewModelVoiceUrl = viewModelVoiceUrlObservable.get();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.voiceDuration)
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceDuration = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVoiceDuration);
                }
                // 0x3004 is the loadMoreList bit (0x4) plus the view-model and full-refresh bits.
                if ((dirtyFlags & 0x3004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getLoadMoreList()
                            viewModelLoadMoreListObservable = viewModel.getLoadMoreList();
                        }
                        updateRegistration(2, viewModelLoadMoreListObservable);

                        if (viewModelLoadMoreListObservable != null) {
                            // read viewModel.loadMoreList
                            viewModelLoadMoreList = viewModelLoadMoreListObservable.get();
                        }
                }
                // 0x321a = 0x3000 + showAudio 0x200 + loadingStatus 0x10 + showPic 0x8 + showAtMe
                // 0x2. viewStyle itself is not observed, so it is fetched again whenever any of
                // its four observables, or the model, changes.
                if ((dirtyFlags & 0x321aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getViewStyle()
                            viewModelViewStyle = viewModel.getViewStyle();
                        }


                        // If viewStyle or showAtMe is null, the flag stays false and rangeText
                        // becomes GONE.
                        if ((dirtyFlags & 0x3002L) != 0) {

                                if (viewModelViewStyle != null) {
                                    // read viewModel.viewStyle.getShowAtMe()
                                    viewModelViewStyleShowAtMe = viewModelViewStyle.getShowAtMe();
                                }
                                updateRegistration(1, viewModelViewStyleShowAtMe);


                                if (viewModelViewStyleShowAtMe != null) {
                                    // read viewModel.viewStyle.showAtMe
                                    viewModelViewStyleShowAtMeGet = viewModelViewStyleShowAtMe.get();
                                }
                            if((dirtyFlags & 0x3002L) != 0) {
                                if(viewModelViewStyleShowAtMeGet) {
                                        dirtyFlags |= 0x80000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L;
                                }
                            }


                                // read viewModel.viewStyle.showAtMe ? View.VISIBLE : View.GONE
                                viewModelViewStyleShowAtMeViewVISIBLEViewModelViewStyleShowAtMeViewGONE = ((viewModelViewStyleShowAtMeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                        // Same rule for showPic: a missing observable hides picListView.
                        if ((dirtyFlags & 0x3008L) != 0) {

                                if (viewModelViewStyle != null) {
                                    // read viewModel.getViewStyle().getShowPic()
                                    viewModelViewStyleShowPic = viewModelViewStyle.getShowPic();
                                }
                                updateRegistration(3, viewModelViewStyleShowPic);


                                if (viewModelViewStyleShowPic != null) {
                                    // read viewModel.getViewStyle().getShowPic().get()
                                    viewModelViewStyleShowPicGet = viewModelViewStyleShowPic.get();
                                }
                            if((dirtyFlags & 0x3008L) != 0) {
                                if(viewModelViewStyleShowPicGet) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                }
                            }


                                // read viewModel.getViewStyle().getShowPic().get() ? View.VISIBLE : View.GONE
                                viewModelViewStyleShowPicViewVISIBLEViewModelViewStyleShowPicViewGONE = ((viewModelViewStyleShowPicGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                        // If viewStyle or its loadingStatus is missing, bindLoadingStatus receives
                        // 0.
                        if ((dirtyFlags & 0x3010L) != 0) {

                                if (viewModelViewStyle != null) {
                                    // read viewModel.viewStyle.getLoadingStatus()
                                    viewModelViewStyleLoadingStatusObservable = viewModelViewStyle.getLoadingStatus();
                                }
                                updateRegistration(4, viewModelViewStyleLoadingStatusObservable);

                                if (viewModelViewStyleLoadingStatusObservable != null) {
                                    // read viewModel.viewStyle.loadingStatus
                                    viewModelViewStyleLoadingStatus = viewModelViewStyleLoadingStatusObservable.get();
                                }
                        }
                        // A missing showAudio observable leaves the flag false, so audioView
                        // becomes GONE.
                        if ((dirtyFlags & 0x3200L) != 0) {

                                if (viewModelViewStyle != null) {
                                    // read viewModel.viewStyle.getShowAudio()
                                    viewModelViewStyleShowAudio = viewModelViewStyle.getShowAudio();
                                }
                                updateRegistration(9, viewModelViewStyleShowAudio);


                                if (viewModelViewStyleShowAudio != null) {
                                    // read viewModel.viewStyle.showAudio
                                    viewModelViewStyleShowAudioGet = viewModelViewStyleShowAudio.get();
                                }
                            if((dirtyFlags & 0x3200L) != 0) {
                                if(viewModelViewStyleShowAudioGet) {
                                        dirtyFlags |= 0x8000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000L;
                                }
                            }


                                // read viewModel.viewStyle.showAudio ? View.VISIBLE : View.GONE
                                viewModelViewStyleShowAudioViewVISIBLEViewModelViewStyleShowAudioViewGONE = ((viewModelViewStyleShowAudioGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                }
                // commentsList has its own bit (0x20), separate from loadMoreList. A page appended
                // through loadMoreList therefore does not re-run initCommentsList unless
                // commentsList also fired.
                if ((dirtyFlags & 0x3020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getCommentsList()
                            viewModelCommentsListObservable = viewModel.getCommentsList();
                        }
                        updateRegistration(5, viewModelCommentsListObservable);

                        if (viewModelCommentsListObservable != null) {
                            // read viewModel.commentsList
                            viewModelCommentsList = viewModelCommentsListObservable.get();
                        }
                }
                // The range string is read here, but whether rangeText is shown is decided by
                // showAtMe in the 0x3002 group.
                if ((dirtyFlags & 0x3400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getAtMeOrDynamicShowRange()
                            viewModelAtMeOrDynamicShowRangeObservable = viewModel.getAtMeOrDynamicShowRange();
                        }
                        updateRegistration(10, viewModelAtMeOrDynamicShowRangeObservable);

                        if (viewModelAtMeOrDynamicShowRangeObservable != null) {
                            // read viewModel.atMeOrDynamicShowRange
                            viewModelAtMeOrDynamicShowRange = viewModelAtMeOrDynamicShowRangeObservable.get();
                        }
                }
                if ((dirtyFlags & 0x3040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getTopicList()
                            viewModelTopicListObservable = viewModel.getTopicList();
                        }
                        updateRegistration(6, viewModelTopicListObservable);

                        if (viewModelTopicListObservable != null) {
                            // read viewModel.topicList
                            viewModelTopicList = viewModelTopicListObservable.get();
                        }
                }
                // The inner DynamicInfo is extracted only when the outer DynamicShowInfo is
                // non-null. Otherwise the tag written later is null.
                if ((dirtyFlags & 0x3080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDynamicInfo()
                            viewModelDynamicInfoObservable = viewModel.getDynamicInfo();
                        }
                        updateRegistration(7, viewModelDynamicInfoObservable);

                        if (viewModelDynamicInfoObservable != null) {
                            // read viewModel.dynamicInfo
                            viewModelDynamicInfo = viewModelDynamicInfoObservable.get();
                        }

                        if (viewModelDynamicInfo != null) {
                            // read viewModel.dynamicInfo.getDynamicInfo()
                            viewModelDynamicInfoDynamicInfo = viewModelDynamicInfo.getDynamicInfo();
                        }
                }
                // picList is a whole DynamicInfo, not a list. initMomentsPicList receives it as
                // is, possibly null.
                if ((dirtyFlags & 0x3800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getPicList()
                            viewModelPicListObservable = viewModel.getPicList();
                        }
                        updateRegistration(11, viewModelPicListObservable);

                        if (viewModelPicListObservable != null) {
                            // read viewModel.picList
                            viewModelPicList = viewModelPicListObservable.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3400L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, avoiding needless relayout.
            TextViewBindingAdapter.setText(this.rangeText, viewModelAtMeOrDynamicShowRange);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.rangeText.setVisibility(viewModelViewStyleShowAtMeViewVISIBLEViewModelViewStyleShowAtMeViewGONE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.audioView.setVisibility(viewModelViewStyleShowAudioViewVISIBLEViewModelViewStyleShowAudioViewGONE);
        }
        // initVoiceUrl receives all four audio values in one call. Its arguments are the unboxed
        // duration (0 when absent) and the uid and dynamicId (0 when there is no model).
        if ((dirtyFlags & 0x3101L) != 0) {

            MomentsBindingAdapterKt.initVoiceUrl(this.audioView, viewModelVoiceUrl, viewModelDynamicId, androidxDatabindingViewDataBindingSafeUnboxViewModelVoiceDuration, viewModelUid);
        }
        // When both comment groups are dirty in the same pass, as on a full refresh,
        // onCommentsLoadMore runs before initCommentsList on the same commentsView.
        if ((dirtyFlags & 0x3004L) != 0) {

            MomentsBindingAdapterKt.onCommentsLoadMore(this.commentsView, viewModelLoadMoreList);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            MomentsBindingAdapterKt.initCommentsList(this.commentsView, viewModelCommentsList);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            MomentsBindingAdapterKt.initMomentsPicList(this.picListView, viewModelPicList);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.picListView.setVisibility(viewModelViewStyleShowPicViewVISIBLEViewModelViewStyleShowPicViewGONE);
        }
        // One dynamicInfo change updates three views together: the contentText tag, the praise
        // view's like info and the user header.
        if ((dirtyFlags & 0x3080L) != 0) {

            this.contentText.setTag(viewModelDynamicInfoDynamicInfo);
            MomentsBindingAdapterKt.bindLikeInfo(this.praiseView, viewModelDynamicInfo);
            MomentsBindingAdapterKt.bindUserInfo(this.userHeaderView, viewModelDynamicInfo);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            MomentsBindingAdapterKt.bindLoadingStatus(this.refreshLayout, viewModelViewStyleLoadingStatus);
        }
        // Only a pass carrying 0x2000 attaches the listener. Passes triggered only by setViewModel
        // or a single observable leave the existing listener in place.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.praiseView.setOnClickListener(mCallback1);
        }
        // topicList's bit (0x40) is independent of the rest, so a topic change refreshes only
        // topicView.
        if ((dirtyFlags & 0x3040L) != 0) {
            MomentsBindingAdapterKt.bindTopicsView(this.topicView, viewModelTopicList);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.yy.mobile.ui.home.moment.detail.MomentsDetailViewModel viewModel = this.viewModel;
        // viewModel is copied into a local before the null check, so a concurrent
        // setViewModel(null) cannot clear it between the check and the call. sourceId is not
        // consulted, so every click routed here is handled the same way.
        if (viewModel != null) {
            // viewModel.callback
            com.yy.mobile.ui.home.moment.detail.MomentsDetailViewModel.MomentDetailCallback viewModelCallback = viewModel.getCallback();
            // With no callback set on the model, the click does nothing.
            if (viewModelCallback != null) {
                viewModelCallback.showLikeDetail();
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.voiceDuration
        flag 1 (0x2L): viewModel.viewStyle.showAtMe
        flag 2 (0x4L): viewModel.loadMoreList
        flag 3 (0x8L): viewModel.viewStyle.showPic
        flag 4 (0x10L): viewModel.viewStyle.loadingStatus
        flag 5 (0x20L): viewModel.commentsList
        flag 6 (0x40L): viewModel.topicList
        flag 7 (0x80L): viewModel.dynamicInfo
        flag 8 (0x100L): viewModel.voiceUrl
        flag 9 (0x200L): viewModel.viewStyle.showAudio
        flag 10 (0x400L): viewModel.atMeOrDynamicShowRange
        flag 11 (0x800L): viewModel.picList
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.viewStyle.showAudio ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.viewStyle.showAudio ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.getViewStyle().getShowPic().get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.getViewStyle().getShowPic().get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.viewStyle.showAtMe ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.viewStyle.showAtMe ? View.VISIBLE : View.GONE
    flag mapping end*/
}
