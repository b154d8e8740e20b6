/*
 * Binds the header views (background, avatar, nickname, amount, signature, channel entry and the
 * heart-guard group) to a MeTopHeaderViewModel, and forwards five view clicks back to it. Eight
 * observable fields of the model are registered in slots 0 to 7, and a change in slot n sets dirty
 * bit 1<<n. setViewModel sets bit 0x100 and invalidateAll sets 0x200. executeBindings snapshots
 * the flags, recomputes only the groups whose mask hits a set bit, then applies text and
 * visibility. isMySelf also decides whether the signature and channel state are read, so its bit
 * joins those groups' masks.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.callback.ActionListener;

/**
 * Also serves as the click callback: each ActionListener calls handleClick with its own id.
 */
public class LayoutMeTopHeaderBindingImpl extends LayoutMeTopHeaderBinding implements ActionListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two diamond icons are found only by id and get slots 17 and 18; no expression
        // touches them. The tagged views fill slots 0 to 16.
        sViewsWithIds.put(R.id.iv_diamond_icon_left, 17);
        sViewsWithIds.put(R.id.iv_diamond_icon_right, 18);
    }
    /**
     * These bound views have no field in the base class: mboundView11 gets the edit-icon
     * visibility and a click listener, and mboundView2 gets the userAmount text.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final com.yy.mobile.ui.home.me.widgets.HagoNumberTextView mboundView2;
    /**
     * The listeners are built once in the constructor and reattached on every full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;

    /**
     * The layout is mapped from an array of root views; 19 slots cover the 17 tagged views and the
     * two id-only icons.
     */
    public LayoutMeTopHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 19, sIncludes, sViewsWithIds));
    }
    private LayoutMeTopHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // 8 is the count of observable fields tracked through updateRegistration; the mapped views
        // follow in the base class's field order.
        super(bindingComponent, roots[0]
            , 8
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.yy.mobile.image.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[5]
            , (com.yy.mobile.ui.widget.userinfo.PhotoBackgroundView) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (com.yy.mobile.ui.home.me.widgets.HagoNumberTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.yy.mobile.ui.profile.user.UserHeadView) bindings[12]
            );
        this.cleanHeartDialogCl.setTag(null);
        this.cleanHeartIv.setTag(null);
        this.header.setTag(null);
        this.heartCleanIv.setTag(null);
        this.heartTipsIv.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        // mboundView2 is filled from slot 8, not slot 2.
        this.mboundView2 = (com.yy.mobile.ui.home.me.widgets.HagoNumberTextView) bindings[8];
        this.mboundView2.setTag(null);
        this.heartUserNickTv.setTag(null);
        this.myChannelIv.setTag(null);
        this.photoBackground.setTag(null);
        this.myChannelLl.setTag(null);
        this.heartValueTv.setTag(null);
        this.myChannelTv.setTag(null);
        this.nameTv.setTag(null);
        this.tvSignature.setTag(null);
        this.inChannelTv.setTag(null);
        this.userHead.setTag(null);
        // Every root view in the array is tagged with this binding, not only roots[0].
        setRootTag(roots);
        // Each ActionListener carries the id that handleClick switches on. Going by where
        // executeBindings attaches them: 1 is heartCleanIv, 2 myChannelTv, 3 myChannelLl, 4
        // tvSignature and 5 mboundView11.
        mCallback92 = new ActionListener(this, 2);
        mCallback91 = new ActionListener(this, 3);
        mCallback88 = new ActionListener(this, 4);
        mCallback89 = new ActionListener(this, 5);
        mCallback90 = new ActionListener(this, 1);
        // Runs last, so the listeners exist before the first pass attaches them under bit 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x200. Every mask in executeBindings includes this bit, so the next
                // pass recomputes every group and reattaches the click listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the same id that setViewModel passes to notifyPropertyChanged; other ids return
        // false without storing anything.
        if (19 == variableId) {
            setViewModel((com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel ViewModel) {
        // Bit 0x100 is in every value mask (0x301 through 0x380) but not in the listener mask
        // 0x200. A new model therefore refreshes all texts and visibilities and moves the
        // registrations to the new model's observables. The listeners read mViewModel only at
        // click time, so they are not reattached.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 userSign, 1 userInChannelInfo, 2
        // heartValue, 3 hasHeartUser, 4 userNick, 5 isMySelf, 6 userAmount, 7 heartUserNick. The
        // casts depend on that slot order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserSign((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInChannelInfo((androidx.databinding.ObservableField<com.garvato.business.follow.UserInChannelInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelHeartValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasHeartUser((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelUserNick((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsMySelf((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelUserAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHeartUserNick((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserSign(androidx.databinding.ObservableField<java.lang.String> ViewModelUserSign
, int fieldId) {
        // Each handler reacts only to fieldId 0, the id an observable reports when its whole value
        // changes, and ORs its slot's bit (here 0x1) into the flags. Returning true tells the base
        // binding a rebind is needed; any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInChannelInfo(androidx.databinding.ObservableField<com.garvato.business.follow.UserInChannelInfo> ViewModelUserInChannelInfo
, int fieldId) {
        // Bit 0x2 reaches only the channel-visibility group 0x322, since the channel info is never
        // shown as text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeartValue(androidx.databinding.ObservableField<java.lang.String> ViewModelHeartValue
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasHeartUser(androidx.databinding.ObservableBoolean ViewModelHasHeartUser
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNick(androidx.databinding.ObservableField<java.lang.String> ViewModelUserNick
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMySelf(androidx.databinding.ObservableBoolean ViewModelIsMySelf
, int fieldId) {
        // Bit 0x20 sits in masks 0x320, 0x321, 0x322 and 0x323, so an isMySelf change recomputes
        // the edit icon, channel entry, channel state and signature visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelUserAmount
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeartUserNick(androidx.databinding.ObservableField<java.lang.String> ViewModelHeartUserNick
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears mDirtyFlags under the lock, so a change that arrives mid-pass sets
        // fresh bits for another pass instead of being lost. The derived bits from 0x400 up are
        // ORed only into the local copy. Example: if only heartValue changed, the copy is 0x4.
        // Only the outer 0x3ff and mask 0x304 hit, so just heartValueTv gets new text.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once. Every group tolerates null: the observable stays null,
        // updateRegistration unregisters that slot, and the defaults remain (null text, false
        // flags).
        com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserSign = null;
        java.lang.String viewModelUserSignGet = null;
        java.lang.String viewModelHeartValueGet = null;
        int viewModelHasHeartUserViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUserNickGet = null;
        int mySelfViewVISIBLEViewGONE = 0;
        boolean isMySelf = false;
        int editIconViewVISIBLEViewGONE = 0;
        boolean notMySelf = false;
        java.lang.String viewModelUserAmountGet = null;
        java.lang.String viewModelHeartUserNickGet = null;

        // All ten source bits lie in 0x3ff, so every first-pass read of an observable happens
        // inside this block.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        viewModelUserSign = viewModel.userSign;
                    }
                    updateRegistration(0, viewModelUserSign);

                    if (viewModelUserSign != null) {
                        viewModelUserSignGet = viewModelUserSign.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelHeartValue = null;

                    if (viewModel != null) {
                        viewModelHeartValue = viewModel.heartValue;
                    }
                    updateRegistration(2, viewModelHeartValue);

                    if (viewModelHeartValue != null) {
                        viewModelHeartValueGet = viewModelHeartValue.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelHasHeartUser = null;
                    boolean viewModelHasHeartUserGet = false;

                    if (viewModel != null) {
                        viewModelHasHeartUser = viewModel.hasHeartUser;
                    }
                    updateRegistration(3, viewModelHasHeartUser);

                    if (viewModelHasHeartUser != null) {
                        viewModelHasHeartUserGet = viewModelHasHeartUser.get();
                    }
                    if(viewModelHasHeartUserGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }

                    viewModelHasHeartUserViewVISIBLEViewGONE = ((viewModelHasHeartUserGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelUserNick = null;

                    if (viewModel != null) {
                        viewModelUserNick = viewModel.userNick;
                    }
                    updateRegistration(4, viewModelUserNick);

                    if (viewModelUserNick != null) {
                        viewModelUserNickGet = viewModelUserNick.get();
                    }
            }
            // isMySelf is also read when userSign (0x1) or channel info (0x2) changes, because
            // signature and channel visibility depend on it. The inner masks then decide which
            // results to compute.
            if ((dirtyFlags & 0x323L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsMySelf = null;
                    boolean viewModelIsMySelfGet = false;

                    if (viewModel != null) {
                        viewModelIsMySelf = viewModel.isMySelf;
                    }
                    updateRegistration(5, viewModelIsMySelf);

                    if (viewModelIsMySelf != null) {
                        viewModelIsMySelfGet = viewModelIsMySelf.get();
                    }

                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMySelfGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMySelfGet);
                // For own profile the channel entry is VISIBLE; otherwise it is GONE.
                if((dirtyFlags & 0x320L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsMySelfGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    mySelfViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsMySelfGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x321L) != 0) {
                    isMySelf = androidxDatabindingViewDataBindingSafeUnboxViewModelIsMySelfGet;
                    if ((dirtyFlags & 0x320L) != 0) {
                        if(isMySelf) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // the signature text is read again below only when this is not the own profile
                    if(isMySelf) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                    if ((dirtyFlags & 0x320L) != 0) {
                        editIconViewVISIBLEViewGONE = ((isMySelf) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
                if ((dirtyFlags & 0x322L) != 0) {
                    notMySelf = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsMySelfGet;
                    // the channel info is read below only when this is not the own profile
                    if(notMySelf) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelUserAmount = null;

                    if (viewModel != null) {
                        viewModelUserAmount = viewModel.userAmount;
                    }
                    updateRegistration(6, viewModelUserAmount);

                    if (viewModelUserAmount != null) {
                        viewModelUserAmountGet = viewModelUserAmount.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelHeartUserNick = null;

                    if (viewModel != null) {
                        viewModelHeartUserNick = viewModel.heartUserNick;
                    }
                    updateRegistration(7, viewModelHeartUserNick);

                    if (viewModelHeartUserNick != null) {
                        viewModelHeartUserNickGet = viewModelHeartUserNick.get();
                    }
            }
        }
        // Set only by the re-read below. It stays false when 0x400000 is clear, and the signature
        // group overrides it for the own profile.
        boolean viewModelUserSignNotEmpty = false;
        // This re-read covers passes where only isMySelf changed. In that case the 0x301 block was
        // skipped, viewModelUserSignGet is still null and the slot-0 registration must be renewed.
        // Example: the text "hi" gives notEmpty true; null or an empty string gives false.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (viewModel != null) {
                    viewModelUserSign = viewModel.userSign;
                }
                updateRegistration(0, viewModelUserSign);

                if (viewModelUserSign != null) {
                    viewModelUserSignGet = viewModelUserSign.get();
                }

                viewModelUserSignNotEmpty = !android.text.TextUtils.isEmpty(viewModelUserSignGet);
        }
        boolean viewModelUserInChannelInfoNotNull = false;
        if ((dirtyFlags & 0x800L) != 0) {
                androidx.databinding.ObservableField<com.garvato.business.follow.UserInChannelInfo> viewModelUserInChannelInfo = null;

                if (viewModel != null) {
                    viewModelUserInChannelInfo = viewModel.userInChannelInfo;
                }
                updateRegistration(1, viewModelUserInChannelInfo);

                // True only when the observable exists and holds a non-null UserInChannelInfo.
                viewModelUserInChannelInfoNotNull = (viewModelUserInChannelInfo != null ? viewModelUserInChannelInfo.get() : null) != null;
        }
        // 0 equals View.VISIBLE, but the value is applied only under the same mask that computes
        // it.
        int inChannelViewVISIBLEViewGONE = 0;
        // The own profile forces the channel state hidden whatever the info holds. Otherwise it
        // shows only with non-null info: notMySelf true with info present gives VISIBLE, and null
        // info gives GONE.
        if ((dirtyFlags & 0x322L) != 0) {
            if (!notMySelf) {
                viewModelUserInChannelInfoNotNull = false;
            }
            if(viewModelUserInChannelInfoNotNull) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
            inChannelViewVISIBLEViewGONE = ((viewModelUserInChannelInfoNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Starts at 0, which is View.VISIBLE; only the GONE case is assigned below.
        int signatureViewVISIBLEViewGONE = 0;
        // The own profile always shows the signature view; another user's profile hides it when
        // the text is empty. Example: isMySelf false with an empty sign gives GONE, while isMySelf
        // true with an empty sign stays VISIBLE.
        if ((dirtyFlags & 0x321L) != 0) {
            if (isMySelf) {
                viewModelUserSignNotEmpty = true;
            }
            if(viewModelUserSignNotEmpty) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            if (!viewModelUserSignNotEmpty) {
                signatureViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // hasHeartUser drives six heart-guard views together, all VISIBLE or all GONE.
        if ((dirtyFlags & 0x308L) != 0) {
            this.cleanHeartDialogCl.setVisibility(viewModelHasHeartUserViewVISIBLEViewGONE);
            this.cleanHeartIv.setVisibility(viewModelHasHeartUserViewVISIBLEViewGONE);
            this.header.setVisibility(viewModelHasHeartUserViewVISIBLEViewGONE);
            this.heartCleanIv.setVisibility(viewModelHasHeartUserViewVISIBLEViewGONE);
            this.heartUserNickTv.setVisibility(viewModelHasHeartUserViewVISIBLEViewGONE);
            this.heartValueTv.setVisibility(viewModelHasHeartUserViewVISIBLEViewGONE);
        }
        // The listeners are attached only under bit 0x200, that is, on the constructor's first
        // pass or after a later invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
            this.heartCleanIv.setOnClickListener(mCallback90);
            this.mboundView11.setOnClickListener(mCallback89);
            this.myChannelLl.setOnClickListener(mCallback91);
            this.myChannelTv.setOnClickListener(mCallback92);
            this.tvSignature.setOnClickListener(mCallback88);
        }
        // The edit icon and both channel-entry views share the isMySelf result, so they always
        // show or hide together.
        if ((dirtyFlags & 0x320L) != 0) {
            this.mboundView11.setVisibility(editIconViewVISIBLEViewGONE);
            this.myChannelLl.setVisibility(mySelfViewVISIBLEViewGONE);
            this.myChannelTv.setVisibility(mySelfViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserAmountGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heartUserNickTv, viewModelHeartUserNickGet);
        }
        if ((dirtyFlags & 0x322L) != 0) {
            // myChannelIv and inChannelTv show the channel state computed above.
            this.myChannelIv.setVisibility(inChannelViewVISIBLEViewGONE);
            this.inChannelTv.setVisibility(inChannelViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heartValueTv, viewModelHeartValueGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, viewModelUserNickGet);
        }
        if ((dirtyFlags & 0x321L) != 0) {
            // Signature visibility is applied under 0x321 and its text under 0x301, so an isMySelf
            // change alone updates visibility without rewriting the text.
            this.tvSignature.setVisibility(signatureViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignature, viewModelUserSignGet);
        }
    }

    // dispatches the click listeners created in the constructor by their ids
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {
        // Each case re-reads mViewModel, so a click while no model is set does nothing. Ids 4 and
        // 5 both call editSign.
        switch(sourceId) {
            case 1: {
                com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.cleanHeartGuard();
                }
                break;
            }
            case 2: {
                com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.myChannelClick();
                }
                break;
            }
            case 3: {
                com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navToMyAccount();
                }
                break;
            }
            case 4: {
                com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.editSign();
                }
                break;
            }
            case 5: {
                com.yy.mobile.ui.home.me.viewmodel.MeTopHeaderViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.editSign();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
