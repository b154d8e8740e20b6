/*
 * Binds one channel row to a MyChannelItemViewModel. Eight observable fields of the view model
 * feed the text, images and visibility of the row's views, and a click on the row container is
 * sent back to a listener held by the view model. setViewModel, or a change in any watched
 * observable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads only the fields whose bits are set, moves its change listeners onto
 * the current observables and pushes the values into the views. handleClick reads the view model
 * at click time rather than at bind time.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almefen.zhuiyin.R;

/**
 * Implements ClickCallback so that mCallback1, built with this binding and source id 1, can hand
 * clicks back to handleClick.
 */
public class ItemMyChannelBindBindingImpl extends ItemMyChannelBindBinding implements com.almefen.zhuiyin.callback.ActionListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps three layout ids that carry no binding expression to fixed slots 8, 9 and 10 of the
     * bindings array, which the private constructor passes on to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_score, 8);
        sViewsWithIds.put(R.id.details_layout, 9);
        sViewsWithIds.put(R.id.ll_title, 10);
    }

    /**
     * Created once in the constructor. executeBindings attaches it to channelContainer only on a
     * full rebind, because this listener object never changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMyChannelBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into an 11-slot array, and the three ids in
        // sViewsWithIds land in slots 8 to 10. The private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, sViewsWithIds));
    }
    private ItemMyChannelBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding watches. It matches localFieldIds 0
        // to 7 in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 8
            ,(android.view.View) bindings[3]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.ImageView) bindings[4]
            ,(android.widget.RelativeLayout) bindings[9]
            ,(com.yy.mobile.image.RoundCornerImageView) bindings[1]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.RelativeLayout) bindings[0]
            ,(android.widget.LinearLayout) bindings[8]
            ,(android.widget.RelativeLayout) bindings[10]
            ,(android.widget.TextView) bindings[7]
            ,(android.widget.TextView) bindings[2]
            );
        // Clears the marker tags that mapBindings used to find these views.
        this.bindView.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.channelContainer.setTag(null);
        this.descText.setTag(null);
        this.actionText.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.almefen.zhuiyin.callback.ActionListener(this, 1);
        // Replaces the all-ones initial value with only the full-rebind bit, so the first
        // executeBindings refreshes every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit. It is part of every mask in executeBindings, so it
                // forces every view to be refreshed.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the view-model bit, means the views are out of date until the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only variable id this binding maps to setViewModel. Any other id leaves the
        // binding unchanged and returns false, so the caller knows the id was not handled.
        if (18 == variableId) {
            setViewModel((com.yy.mobile.ui.profile.user.item.MyChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.yy.mobile.ui.profile.user.item.MyChannelItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every field mask in executeBindings, so assigning a new view model, or
            // null, makes every observable be re-read and re-registered.
            mDirtyFlags |= 0x100L;
        }
        // Reports id 18 as changed to listeners of this binding; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, from slot 0 for
        // channelId to slot 7 for channelName. Returning true makes the base class request a
        // rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChannelIdChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChannelContributionChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChannelLogoChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onGenderChange((androidx.databinding.ObservableField<com.garvato.business.user.UserInfo.Gender>) object, fieldId);
            case 4 :
                return onRoleChange((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onAmuseRoomChange((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChannelOnlineNumChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChannelNameChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChannelIdChange(androidx.databinding.ObservableField<java.lang.String> ViewModelChannelId, int fieldId) {
        // fieldId 0 is reported when the whole observable changes, as with set() on an
        // ObservableField, and only then is bit 0x1 set. Any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChannelContributionChange(androidx.databinding.ObservableField<java.lang.String> ViewModelChannelContribution, int fieldId) {
        // Same rule with bit 0x2, which mask 0x302 turns into a new actionText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChannelLogoChange(androidx.databinding.ObservableField<java.lang.String> ViewModelChannelLogo, int fieldId) {
        // Bit 0x4 is read by mask 0x304, which reloads avatarImage.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onGenderChange(androidx.databinding.ObservableField<com.garvato.business.user.UserInfo.Gender> ViewModelGender, int fieldId) {
        // Bit 0x8 shares mask 0x318 with the role bit, so a gender change also re-reads role
        // before loadRole runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onRoleChange(androidx.databinding.ObservableInt ViewModelRole, int fieldId) {
        // Bit 0x10 is in the same mask 0x318 as gender.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmuseRoomChange(androidx.databinding.ObservableBoolean ViewModelIsAmuseRoom, int fieldId) {
        // Bit 0x20 drives both visibility changes through mask 0x320.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChannelOnlineNumChange(androidx.databinding.ObservableField<java.lang.String> ViewModelChannelOnlineNum, int fieldId) {
        // Bit 0x40 updates descText through mask 0x340.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChannelNameChange(androidx.databinding.ObservableField<java.lang.String> ViewModelChannelName, int fieldId) {
        // Bit 0x80 updates nameText through mask 0x380.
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
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being set marks fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when viewModel or an observable is null: strings stay null, role
        // stays 0 and isAmuseRoom stays false.
        java.lang.String viewModelChannelIdGet = null;
        java.lang.String viewModelChannelContributionGet = null;
        int viewModelRole = 0;
        java.lang.String viewModelChannelOnlineNumGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsAmuseRoomViewVISIBLEViewGONE = 0;
        com.yy.mobile.ui.profile.user.item.MyChannelItemViewModel viewModel = this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsAmuseRoomViewGONEViewVISIBLE = 0;
        java.lang.String viewModelChannelLogoGet = null;
        com.garvato.business.user.UserInfo.Gender viewModelGenderGet = null;
        java.lang.String viewModelChannelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChannelLogo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChannelId = null;
        androidx.databinding.ObservableField<com.garvato.business.user.UserInfo.Gender> viewModelGender = null;
        androidx.databinding.ObservableInt viewModelRoleInt = null;
        androidx.databinding.ObservableBoolean viewModelIsAmuseRoomBoolean = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChannelContribution = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChannelOnlineNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChannelName = null;
        boolean viewModelIsAmuseRoomBooleanGet = false;

        // 0x3ff covers bits 0 to 9, which are every field bit plus the view-model bit and the
        // full-rebind bit. When none of them is set, nothing is re-read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block runs when its own field bit, the view-model bit 0x100 or the full-rebind
            // bit 0x200 is set. For example, after channelId.set(...) the flags are 0x1, and 0x1 &
            // 0x301 is nonzero, so only this block runs and only titleText is updated.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelId
                        viewModelChannelId = viewModel.channelId;
                    }
                    // Moves the listener in slot 0 onto the current observable, or clears it when
                    // the observable is null, so later set() calls on it reach onChannelIdChange.
                    updateRegistration(0, viewModelChannelId);


                    if (viewModelChannelId != null) {
                        // read viewModel.channelId.get()
                        viewModelChannelIdGet = viewModelChannelId.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelContribution
                        viewModelChannelContribution = viewModel.channelContribution;
                    }
                    updateRegistration(1, viewModelChannelContribution);


                    if (viewModelChannelContribution != null) {
                        // read viewModel.channelContribution.get()
                        viewModelChannelContributionGet = viewModelChannelContribution.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelLogo
                        viewModelChannelLogo = viewModel.channelLogo;
                    }
                    updateRegistration(2, viewModelChannelLogo);


                    if (viewModelChannelLogo != null) {
                        // read viewModel.channelLogo.get()
                        viewModelChannelLogoGet = viewModelChannelLogo.get();
                    }
            }
            // Gender and role share one mask because loadRole takes both values, so a change in
            // either one re-reads both.
            if ((dirtyFlags & 0x318L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mGender
                        viewModelGender = viewModel.mGender;
                        // read viewModel.mRole
                        viewModelRoleInt = viewModel.mRole;
                    }
                    updateRegistration(3, viewModelGender);
                    updateRegistration(4, viewModelRoleInt);


                    if (viewModelGender != null) {
                        // read viewModel.mGender.get()
                        viewModelGenderGet = viewModelGender.get();
                    }
                    if (viewModelRoleInt != null) {
                        // read viewModel.mRole.get()
                        viewModelRole = viewModelRoleInt.get();
                    }
            }
            // Both visibilities come from one boolean. True shows bindView and hides iconImage;
            // false does the reverse, and false is also what a null viewModel or observable
            // yields.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAmuseRoom
                        viewModelIsAmuseRoomBoolean = viewModel.isAmuseRoom;
                    }
                    updateRegistration(5, viewModelIsAmuseRoomBoolean);


                    if (viewModelIsAmuseRoomBoolean != null) {
                        // read viewModel.isAmuseRoom.get()
                        viewModelIsAmuseRoomBooleanGet = viewModelIsAmuseRoomBoolean.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsAmuseRoomBooleanGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isAmuseRoom.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsAmuseRoomViewVISIBLEViewGONE = ((viewModelIsAmuseRoomBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isAmuseRoom.get() ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsAmuseRoomViewGONEViewVISIBLE = ((viewModelIsAmuseRoomBooleanGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelOnlineNum
                        viewModelChannelOnlineNum = viewModel.channelOnlineNum;
                    }
                    updateRegistration(6, viewModelChannelOnlineNum);


                    if (viewModelChannelOnlineNum != null) {
                        // read viewModel.channelOnlineNum.get()
                        viewModelChannelOnlineNumGet = viewModelChannelOnlineNum.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelName
                        viewModelChannelName = viewModel.channelName;
                    }
                    updateRegistration(7, viewModelChannelName);


                    if (viewModelChannelName != null) {
                        // read viewModel.channelName.get()
                        viewModelChannelNameGet = viewModelChannelName.get();
                    }
            }
        }
        // With a null viewModel, the false default leaves bindView GONE and iconImage VISIBLE.
        if ((dirtyFlags & 0x320L) != 0) {

            this.bindView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsAmuseRoomViewVISIBLEViewGONE);
            this.iconImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsAmuseRoomViewGONEViewVISIBLE);
        }
            if ((dirtyFlags & 0x301L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelChannelIdGet);
            }
            if ((dirtyFlags & 0x318L) != 0) {

                // When viewModel is null this call receives role 0 and a null gender.
                com.yy.mobile.ui.profile.user.UserInfoFragment.loadRole(this.iconImage, viewModelRole, viewModelGenderGet);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                // The logo string is null when viewModel or channelLogo is null; a default
                // drawable id is always passed along with it.
                com.yy.mobile.ui.profile.user.UserInfoFragment.loadImage(this.avatarImage, viewModelChannelLogoGet, R.drawable.icon_mobile_channel_logo_default);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelChannelNameGet);
            }
            // Only the full-rebind bit attaches the listener. A new view model does not, because
            // handleClick reads this.viewModel at click time.
            if ((dirtyFlags & 0x200L) != 0) {

                this.channelContainer.setOnClickListener(mCallback1);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, viewModelChannelOnlineNumGet);
            }
        // actionText shows channelContribution, which is refreshed by bit 0x2, the view-model bit
        // or a full rebind.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelChannelContributionGet);
        }
    }
    /**
     * Walks viewModel, mListener, the listener's value, topSid and subSid in that order. It calls
     * onClickChannel with both sid values only when all five are non-null; if any one is null, the
     * click does nothing.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.yy.mobile.ui.profile.user.item.MyChannelItemViewModel viewModel = this.viewModel;
        // viewModel.mListener
        androidx.databinding.ObservableField<com.yy.mobile.ui.profile.user.UserInfoFragListener> viewModelListener = null;
        // viewModel.topSid
        androidx.databinding.ObservableLong viewModelTopSid = null;
        // viewModel.subSid
        androidx.databinding.ObservableLong viewModelSubSid = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.mListener != null
        boolean viewModelListenerJavaLangObjectNull = false;
        // viewModel.mListener.get() != null
        boolean viewModelListenerGetJavaLangObjectNull = false;
        // viewModel.topSid != null
        boolean viewModelTopSidJavaLangObjectNull = false;
        // viewModel.mListener.get()
        com.yy.mobile.ui.profile.user.UserInfoFragListener viewModelListenerGet = null;
        // viewModel.topSid.get()
        long viewModelTopSidGet = 0;
        // viewModel.subSid != null
        boolean viewModelSubSidJavaLangObjectNull = false;
        // viewModel.subSid.get()
        long viewModelSubSidGet = 0;



        // Everything here is read at click time, so a view model assigned after the last rebind is
        // the one used.
        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {


            viewModelListener = viewModel.mListener;

            viewModelListenerJavaLangObjectNull = (viewModelListener) != null;
            if (viewModelListenerJavaLangObjectNull) {


                viewModelListenerGet = viewModelListener.get();

                viewModelListenerGetJavaLangObjectNull = (viewModelListenerGet) != null;
                if (viewModelListenerGetJavaLangObjectNull) {


                    viewModelTopSid = viewModel.topSid;

                    viewModelTopSidJavaLangObjectNull = (viewModelTopSid) != null;
                    if (viewModelTopSidJavaLangObjectNull) {


                        // topSid is read before subSid is checked, and a null subSid still drops
                        // the click after that read.
                        viewModelTopSidGet = viewModelTopSid.get();

                        viewModelSubSid = viewModel.subSid;

                        viewModelSubSidJavaLangObjectNull = (viewModelSubSid) != null;
                        if (viewModelSubSidJavaLangObjectNull) {


                            viewModelSubSidGet = viewModelSubSid.get();

                            viewModelListenerGet.onClickChannel(viewModelTopSidGet, viewModelSubSidGet);
                        }
                    }
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.channelId
        flag 1 (0x2L): viewModel.channelContribution
        flag 2 (0x4L): viewModel.channelLogo
        flag 3 (0x8L): viewModel.mGender
        flag 4 (0x10L): viewModel.mRole
        flag 5 (0x20L): viewModel.isAmuseRoom
        flag 6 (0x40L): viewModel.channelOnlineNum
        flag 7 (0x80L): viewModel.channelName
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): full rebind
        flags 10-13 (0x400L-0x2000L): viewModel.isAmuseRoom.get() branches
    flag mapping end*/
}
