/*
 * Binds the user-info fragment layout to a UserInfoFragViewModel, filling the count and text
 * views, toggling visibility and sending three clicks back to the view model. The constructor
 * takes the views from an 18-slot array, creates the click listeners and marks everything dirty.
 * Each observable of the view model is registered under a local id from 0 to 8. When one changes,
 * onFieldChange sets its dirty bit and a rebind is requested. executeBindings takes and clears the
 * dirty mask, re-reads and re-registers only the observables whose group bits are set, and then
 * pushes the values into the views.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;

/**
 * Also acts as the ClickCallback for its own ActionListener instances, so every click lands in
 * handleClick below with the source id the listener was built with.
 */
public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding implements com.almefen.zhuiyin.callback.ActionListener.ClickCallback {

    // Included layouts
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    // Views with ids
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings gets null and does no include handling.
        sIncludes = null;

        // Maps view ids to binding-array slots for views that carry an id but no binding
        // expression; the tagged views take slots 0 to 9.
        sViewsWithIds = new SparseIntArray();


        // Slot numbers here must match the indices the private constructor casts; bindings[10]
        // becomes the RelativeLayout passed to the base class, for example.
        sViewsWithIds.put(R.id.ll_info, 10);
        sViewsWithIds.put(R.id.ll_base_info, 11);
        sViewsWithIds.put(R.id.ll_follow, 12);
        sViewsWithIds.put(R.id.ll_voice, 13);
        sViewsWithIds.put(R.id.user_voice_shadow, 14);
        sViewsWithIds.put(R.id.btn_rerecord, 15);
        sViewsWithIds.put(R.id.user_voice_view, 16);
        sViewsWithIds.put(R.id.channel_list_view, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llAttention;
    /**
     * Shows viewModel.userFollowCount as text.
     */
    @NonNull
    private final com.yy.mobile.ui.home.me.widgets.HagoNumberTextView followCountView;
    @NonNull
    private final android.widget.LinearLayout llFans;
    /**
     * Shows viewModel.userFansCount as text.
     */
    @NonNull
    private final com.yy.mobile.ui.home.me.widgets.HagoNumberTextView fansCountView;
    /**
     * Shows viewModel.userCharmValue as text.
     */
    @NonNull
    private final com.yy.mobile.ui.home.me.widgets.HagoNumberTextView charmValueView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Built with source id 1 and attached to llAttention, so a tap there runs the view model's
     * attentionClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Built with source id 2 and attached to llFans, so a tap there runs the view model's
     * fansClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root and returns an array of 18 entries, one per slot 0 to 17; slot 0
     * is the root NestedScrollView.
     */
    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed up is the number of local observable slots, matching the ids 0 to 8 that
     * onFieldChange dispatches on.
     */
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.yy.mobile.ui.widget.HorizontalRecyclerView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.yy.mobile.ui.home.me.widgets.HagoNumberTextView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (com.yy.mobile.ui.profile.user.UserInfoVoiceView) bindings[16]
            );
        // Clears the tag that mapBindings used to find each bound view, once the view has been
        // taken from the array.
        this.coverImage.setTag(null);
        this.llAttention = (android.widget.LinearLayout) bindings[3];
        this.llAttention.setTag(null);
        this.followCountView = (com.yy.mobile.ui.home.me.widgets.HagoNumberTextView) bindings[4];
        this.followCountView.setTag(null);
        this.llFans = (android.widget.LinearLayout) bindings[5];
        this.llFans.setTag(null);
        this.fansCountView = (com.yy.mobile.ui.home.me.widgets.HagoNumberTextView) bindings[6];
        this.fansCountView.setTag(null);
        this.charmValueView = (com.yy.mobile.ui.home.me.widgets.HagoNumberTextView) bindings[7];
        this.charmValueView.setTag(null);
        this.giftList.setTag(null);
        this.scrollView.setTag(null);
        this.fansText.setTag(null);
        this.coinText.setTag(null);
        // Links this binding to the root view so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.almefen.zhuiyin.callback.ActionListener(this, 3);
        // mCallback4 above uses source id 3 and is attached to coverImage; handleClick matches on
        // these ids, not on the field names.
        mCallback1 = new com.almefen.zhuiyin.callback.ActionListener(this, 1);
        mCallback2 = new com.almefen.zhuiyin.callback.ActionListener(this, 2);
        // Must run after the listeners exist, because the first binding pass attaches them under
        // the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1024 is 0x400, the full-rebind bit. It replaces the mask rather than ORing into
                // it, which is enough because every group test in executeBindings includes 0x400.
                // For example, 0x601 & 0x400 != 0, so each observable is read and the click
                // listeners are set.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true straight after construction, since mDirtyFlags starts as all ones and is
            // then set to 0x400.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id for viewModel. Any other id leaves the binding untouched and
        // returns false, so the caller can tell that the layout has no such variable.
        if (19 == variableId) {
            setViewModel((com.yy.mobile.ui.profile.user.UserInfoFragViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.yy.mobile.ui.profile.user.UserInfoFragViewModel ViewModel) {
        // A null view model is accepted. The next pass then reads every observable as null, sets
        // the texts to null and computes both visibilities from false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every group mask in executeBindings includes 0x200, so a new view model re-reads and
            // re-registers all nine observables, replacing the listeners held on the old model's
            // fields.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 19 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; each slot is
        // cast back to the type registered there. An id outside 0 to 8 returns false, so no rebind
        // happens.
        switch (localFieldId) {
            case 0 :
                return onUserFansCountChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onIsShowValueTagChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onUserCharmValueChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onUserYYIdChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onIsMySelfChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onUserFollowCountChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onUserOriginalNickChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onUserMedalViewModelsChange((androidx.databinding.ObservableList<com.yy.mobile.ui.widget.dialog.userinfo.UserMedalViewModel>) object, fieldId);
            case 8 :
                return onValueTagChange((androidx.databinding.ObservableField<com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value notification, and then sets bit 1 <<
     * localFieldId; here slot 0 gives 0x1. Any other fieldId returns false.
     */
    private boolean onUserFansCountChange(androidx.databinding.ObservableField<java.lang.String> UserFansCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsShowValueTagChange(androidx.databinding.ObservableBoolean IsShowValueTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserCharmValueChange(androidx.databinding.ObservableField<java.lang.String> UserCharmValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserYYIdChange(androidx.databinding.ObservableField<java.lang.String> UserYYId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsMySelfChange(androidx.databinding.ObservableBoolean IsMySelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 gives bit 0x20, which executeBindings tests as part of 0x620 to refresh
     * followCountView.
     */
    private boolean onUserFollowCountChange(androidx.databinding.ObservableField<java.lang.String> UserFollowCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserOriginalNickChange(androidx.databinding.ObservableField<java.lang.String> UserOriginalNick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserMedalViewModelsChange(androidx.databinding.ObservableList<com.yy.mobile.ui.widget.dialog.userinfo.UserMedalViewModel> UserMedalViewModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onValueTagChange(androidx.databinding.ObservableField<com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag> ValueTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock. A change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag valueTagVM = null;
        com.yy.mobile.ui.profile.user.UserInfoFragViewModel viewModel = mViewModel;
        java.lang.String userFansCountViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserFansCount = null;
        androidx.databinding.ObservableBoolean viewModelIsShowValueTag = null;
        boolean viewModelIsShowValueTagGet = false;
        java.lang.String userCharmValueViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserCharmValue = null;
        java.lang.String userYYIdViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserYYId = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding medalItemViewViewModel = null;
        androidx.databinding.ObservableBoolean viewModelIsMySelf = null;
        boolean viewModelIsMySelfGet = false;
        java.lang.String userFollowCountViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserFollowCount = null;
        java.lang.String userOriginalNickViewModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserOriginalNick = null;
        androidx.databinding.ObservableList viewModelUserMedalViewModels = null;
        int isShowValueTagVisibilityInvisibleViewVISIBLE = 0;
        androidx.databinding.ObservableField<com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag> viewModelMCurrentUserValueTag = null;
        int isMySelfVisibilityVISIBLEViewINVISIBLE = 0;

        // 0x7ff covers bits 0 to 10, which are all the field bits plus the view-model and
        // full-rebind bits; with none set, no observable is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each group mask is its own field bit ORed with 0x200 (view model) and 0x400 (full
            // rebind): 0x601 = 0x1 | 0x200 | 0x400.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userFansCount
                        viewModelUserFansCount = viewModel.userFansCount;
                    }
                    // Registering null releases slot 0; registering a new object replaces the
                    // previous listener, so only the current model's field stays watched.
                    updateRegistration(0, viewModelUserFansCount);


                    if (viewModelUserFansCount != null) {
                        // read viewModel.userFansCount.get()
                        userFansCountViewModelGet = viewModelUserFansCount.get();
                    }
            }
            // 0x602 covers isShowValueTag; its value drives coverImage visibility, and a missing
            // field counts as false and gives GONE.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowValueTag
                        viewModelIsShowValueTag = viewModel.isShowValueTag;
                    }
                    updateRegistration(1, viewModelIsShowValueTag);


                    if (viewModelIsShowValueTag != null) {
                        // read viewModel.isShowValueTag.get()
                        viewModelIsShowValueTagGet = viewModelIsShowValueTag.get();
                    }
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelIsShowValueTagGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isShowValueTag.get() ? View.VISIBLE : View.GONE
                    isShowValueTagVisibilityInvisibleViewVISIBLE = ((viewModelIsShowValueTagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x604 covers userCharmValue, which ends up in charmValueView.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userCharmValue
                        viewModelUserCharmValue = viewModel.userCharmValue;
                    }
                    updateRegistration(2, viewModelUserCharmValue);


                    if (viewModelUserCharmValue != null) {
                        // read viewModel.userCharmValue.get()
                        userCharmValueViewModelGet = viewModelUserCharmValue.get();
                    }
            }
            // 0x608 covers userYYId, which ends up in coinText.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userYYId
                        viewModelUserYYId = viewModel.userYYId;
                    }
                    updateRegistration(3, viewModelUserYYId);


                    if (viewModelUserYYId != null) {
                        // read viewModel.userYYId.get()
                        userYYIdViewModelGet = viewModelUserYYId.get();
                    }
            }
            // medalItemView is read without a registration. A change to it alone is not seen until
            // bit 0x80, 0x200 or 0x400 is set.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.medalItemView
                        medalItemViewViewModel = viewModel.medalItemView;
                        // read viewModel.userMedalViewModels
                        viewModelUserMedalViewModels = viewModel.userMedalViewModels;
                    }
                    // The list is registered in slot 7, so changes to its contents set bit 0x80
                    // and re-run setAdapter.
                    updateRegistration(7, viewModelUserMedalViewModels);
            }
            // 0x610 covers isMySelf. Its result is inverted: true gives GONE and false, including
            // a missing field, gives VISIBLE.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMySelf
                        viewModelIsMySelf = viewModel.isMySelf;
                    }
                    updateRegistration(4, viewModelIsMySelf);


                    if (viewModelIsMySelf != null) {
                        // read viewModel.isMySelf.get()
                        viewModelIsMySelfGet = viewModelIsMySelf.get();
                    }
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelIsMySelfGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isMySelf.get() ? View.GONE : View.VISIBLE
                    isMySelfVisibilityVISIBLEViewINVISIBLE = ((viewModelIsMySelfGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userFollowCount
                        viewModelUserFollowCount = viewModel.userFollowCount;
                    }
                    updateRegistration(5, viewModelUserFollowCount);


                    if (viewModelUserFollowCount != null) {
                        // read viewModel.userFollowCount.get()
                        userFollowCountViewModelGet = viewModelUserFollowCount.get();
                    }
            }
            // 0x640 covers userOriginalNick, which ends up in fansText.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userOriginalNick
                        viewModelUserOriginalNick = viewModel.userOriginalNick;
                    }
                    updateRegistration(6, viewModelUserOriginalNick);


                    if (viewModelUserOriginalNick != null) {
                        // read viewModel.userOriginalNick.get()
                        userOriginalNickViewModelGet = viewModelUserOriginalNick.get();
                    }
            }
            // 0x700 = 0x100 | 0x200 | 0x400 covers mCurrentUserValueTag, whose value (possibly
            // null) goes to bindUserTag.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCurrentUserValueTag
                        viewModelMCurrentUserValueTag = viewModel.mCurrentUserValueTag;
                    }
                    updateRegistration(8, viewModelMCurrentUserValueTag);


                    if (viewModelMCurrentUserValueTag != null) {
                        // read viewModel.mCurrentUserValueTag.get()
                        valueTagVM = viewModelMCurrentUserValueTag.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind. They read mViewModel when clicked, so a
        // later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            this.coverImage.setOnClickListener(mCallback4);
            this.llAttention.setOnClickListener(mCallback1);
            this.llFans.setOnClickListener(mCallback2);
        }
        // Runs before bindUserTag below. When both run in one pass, bindUserTag sees coverImage
        // with its new visibility.
        if ((dirtyFlags & 0x602L) != 0) {

            this.coverImage.setVisibility(isShowValueTagVisibilityInvisibleViewVISIBLE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // valueTagVM is null when the view model or its field is null, or when the field holds
            // no value.
            com.yy.mobile.ui.profile.user.UserInfoFragment.bindUserTag(this.coverImage, valueTagVM);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followCountView, userFollowCountViewModelGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansCountView, userFansCountViewModelGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.charmValueView, userCharmValueViewModelGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Passes the item binding and medal list to the RecyclerView adapter helper, with null
            // for the remaining optional arguments.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.giftList, medalItemViewViewModel, viewModelUserMedalViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // fansText gets both a visibility from isMySelf and, below, its text from
            // userOriginalNick; each is refreshed under its own mask.
            this.fansText.setVisibility(isMySelfVisibilityVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansText, userOriginalNickViewModelGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // coinText shows the userYYId string; with no view model it receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinText, userYYIdViewModelGet);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids come from the constructor: 3 is coverImage, 1 is llAttention and 2 is llFans.
        // With no view model set the click is dropped, and any other id does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel
                com.yy.mobile.ui.profile.user.UserInfoFragViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickUserTag();
                }
                break;
            }
            case 1: {
                // viewModel
                com.yy.mobile.ui.profile.user.UserInfoFragViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.attentionClick();
                }
                break;
            }
            case 2: {
                // viewModel
                com.yy.mobile.ui.profile.user.UserInfoFragViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.fansClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userFansCount
        flag 1 (0x2L): viewModel.isShowValueTag
        flag 2 (0x4L): viewModel.userCharmValue
        flag 3 (0x8L): viewModel.userYYId
        flag 4 (0x10L): viewModel.isMySelf
        flag 5 (0x20L): viewModel.userFollowCount
        flag 6 (0x40L): viewModel.userOriginalNick
        flag 7 (0x80L): viewModel.userMedalViewModels
        flag 8 (0x100L): viewModel.mCurrentUserValueTag
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.isMySelf.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.isMySelf.get() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.isShowValueTag.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isShowValueTag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
