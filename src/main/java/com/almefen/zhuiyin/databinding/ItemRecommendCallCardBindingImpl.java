/*
 * Binds a recommended-call card to a CallRecommendItemViewModel. Ten observables on the view model
 * set which views show, the voice, introduction and tag texts, and the avatar. Each observable is
 * registered in a local slot 0–9, and a change to it only sets its bit in mDirtyFlags. Bit 0x400
 * marks a new view model and 0x800 a full invalidation. executeBindings takes and clears the bits,
 * re-reads only the fields whose own bit or a shared bit is set, and writes only the matching
 * views. The constructor maps the views and then calls invalidateAll, so the first pass reads
 * everything.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almefen.zhuiyin.R;

public class ItemRecommendCallCardBindingImpl extends ItemRecommendCallCardBinding  {

    /**
     * There are no included sub-layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by binding tag and are placed in slots 8–14
     * of the 15-slot bindings array. Slots 0–7 hold the tagged views, with the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.call_card_top_bg, 8);
        sViewsWithIds.put(R.id.my_info, 9);
        sViewsWithIds.put(R.id.sex, 10);
        sViewsWithIds.put(R.id.btn_play_voice, 11);
        sViewsWithIds.put(R.id.iv_play_voice, 12);
        sViewsWithIds.put(R.id.icon, 13);
        sViewsWithIds.put(R.id.second_tag, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks the root and fills a 15-slot array (highest index 14 plus one), which the
     * private constructor unpacks.
     */
    public ItemRecommendCallCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemRecommendCallCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable slots, one for each view-model field registered in
        // executeBindings. Each cast picks a view by its slot index, so reordering these arguments
        // would hand the wrong views to the superclass fields.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[7]
            , (com.yy.mobile.ui.widget.CountDownText) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.yy.mobile.image.RoundCornerImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            );
        // Once mapBindings has located a view through its binding tag, the tag is reset to null.
        this.mySelfText.setTag(null);
        this.voiceDurationText.setTag(null);
        this.introduceText.setTag(null);
        this.gameTag1Text.setTag(null);
        this.gameTag2Text.setTag(null);
        this.gameTagLayout.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll must come after every view
        // field is assigned, because the pass it schedules writes to those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x800 is part of every mask tested in executeBindings, so the next pass re-reads all ten
        // fields and rewrites every bound view. Assigning rather than OR-ing drops any pending
        // single-field bits, which this bit already covers.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. The lock matches the one the listener callbacks
        // take when they OR bits in.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 10 is the only one this layout accepts. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable was not taken.
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((com.yy.mobile.ui.call.callrecommend.CallRecommendItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted. The next pass then unregisters every field listener and shows
     * the false/null defaults.
     */
    public void setViewModel(@Nullable com.yy.mobile.ui.call.callrecommend.CallRecommendItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every mask in executeBindings, so a new view model re-reads all ten
            // fields, as invalidateAll does, but without setting 0x800.
            mDirtyFlags |= 0x400L;
        }
        // Observers of the bindable viewModel property are told of the change before the rebind is
        // queued.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and
        // each case marks that slot's bit: slot n sets bit 1<<n, so slot 7 (userInfo) sets 0x80.
        // Returning true tells the base class to schedule a rebind, while an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onHasGameTag1Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onIsMySelfChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onGameTag1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onHasIntroduceChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onHasGameTagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onIndroduceChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onVoiceDurationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onUserInfoChanged((androidx.databinding.ObservableField<com.garvato.business.user.UserInfo>) object, fieldId);
            case 8 :
                return onGameTag2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onHasGameTag2Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableBoolean and ObservableField report on
     * set, marks the field dirty. Any other property id returns false and triggers no rebind, and
     * the nine handlers below follow the same rule.
     */
    private boolean onHasGameTag1Changed(androidx.databinding.ObservableBoolean ViewModelHasGameTag1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsMySelfChanged(androidx.databinding.ObservableBoolean ViewModelIsMySelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGameTag1Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelGameTag1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasIntroduceChanged(androidx.databinding.ObservableBoolean ViewModelHasIndroduce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasGameTagChanged(androidx.databinding.ObservableBoolean ViewModelHasGameTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onIndroduceChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelIndroduce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onVoiceDurationChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelVoiceDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserInfoChanged(androidx.databinding.ObservableField<com.garvato.business.user.UserInfo> ViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onGameTag2Changed(androidx.databinding.ObservableField<java.lang.String> ViewModelGameTag2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasGameTag2Changed(androidx.databinding.ObservableBoolean ViewModelHasGameTag2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being written then sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.mobile.ui.call.callrecommend.CallRecommendItemViewModel viewModel = mViewModel;
        // Each of these defaults reaches a view only through a setter gated by the same mask that
        // ran its block, so an unset 0 (VISIBLE) or null is never written.
        int hasGameTag1Visibility = 0;
        int isMySelfVisibility = 0;
        java.lang.String viewModelGameTag1Get = null;
        int hasIntroduceVisibility = 0;
        int hasGameTagVisibility = 0;
        java.lang.String viewModelIndroduceGet = null;
        java.lang.String viewModelVoiceDurationGet = null;
        com.garvato.business.user.UserInfo viewModelUserInfoGet = null;
        java.lang.String viewModelGameTag2Get = null;
        int hasGameTag2Visibility = 0;

        // 0xfff spans bits 0x1–0x800: the ten field bits, the view-model bit and the
        // invalidate-all bit.
        if ((dirtyFlags & 0xfffL) != 0) {

            // The mask 0xc01 = 0x800 | 0x400 | 0x1, so this block runs on full invalidation, on a
            // new view model, or when hasGameTag1 itself changes.
            if ((dirtyFlags & 0xc01L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasGameTag1 = null;
                boolean viewModelHasGameTag1Get = false;
                if (viewModel != null) {
                    // read viewModel.hasGameTag1
                    viewModelHasGameTag1 = viewModel.hasGameTag1;
                }
                // The slot-0 listener moves to the current observable, or is dropped when the view
                // model is null. Later changes to the new object, not the old one, then reach
                // onHasGameTag1Changed.
                updateRegistration(0, viewModelHasGameTag1);
                if (viewModelHasGameTag1 != null) {
                    viewModelHasGameTag1Get = viewModelHasGameTag1.get();
                }
                // With no view model or no observable the flag stays false, which hides the first
                // tag.
                boolean hasGameTag1 = safeUnbox(viewModelHasGameTag1Get);
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (hasGameTag1) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // read viewModel.hasGameTag1 ? VISIBLE : GONE
                hasGameTag1Visibility = hasGameTag1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // isMySelf follows the same pattern in slot 1, with mask 0xc02.
            if ((dirtyFlags & 0xc02L) != 0) {
                androidx.databinding.ObservableBoolean viewModelIsMySelf = null;
                boolean viewModelIsMySelfGet = false;
                if (viewModel != null) {
                    // read viewModel.isMySelf
                    viewModelIsMySelf = viewModel.isMySelf;
                }
                updateRegistration(1, viewModelIsMySelf);
                if (viewModelIsMySelf != null) {
                    viewModelIsMySelfGet = viewModelIsMySelf.get();
                }
                // The mapping is inverted here: true hides mySelfText (GONE) and false shows it,
                // unlike every other flag in this pass.
                boolean isMySelf = safeUnbox(viewModelIsMySelfGet);
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (isMySelf) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read viewModel.isMySelf ? GONE : VISIBLE
                isMySelfVisibility = isMySelf ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // gameTag1 text sits in slot 2 (mask 0xc04). A missing view model or observable leaves
            // the text null.
            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelGameTag1 = null;
                if (viewModel != null) {
                    // read viewModel.gameTag1
                    viewModelGameTag1 = viewModel.gameTag1;
                }
                updateRegistration(2, viewModelGameTag1);
                if (viewModelGameTag1 != null) {
                    // read viewModel.gameTag1.get()
                    viewModelGameTag1Get = viewModelGameTag1.get();
                }
            }

            // hasIndroduce (slot 3, mask 0xc08) controls only introduceText's visibility. The text
            // itself comes from the separate indroduce field in slot 5.
            if ((dirtyFlags & 0xc08L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasIndroduce = null;
                boolean viewModelHasIndroduceGet = false;
                if (viewModel != null) {
                    // read viewModel.hasIndroduce
                    viewModelHasIndroduce = viewModel.hasIndroduce;
                }
                updateRegistration(3, viewModelHasIndroduce);
                if (viewModelHasIndroduce != null) {
                    viewModelHasIndroduceGet = viewModelHasIndroduce.get();
                }
                boolean hasIndroduce = safeUnbox(viewModelHasIndroduceGet);
                if ((dirtyFlags & 0xc08L) != 0) {
                    if (hasIndroduce) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // read viewModel.hasIndroduce ? VISIBLE : GONE
                hasIntroduceVisibility = hasIndroduce ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // hasGameTag (slot 4, mask 0xc10) shows or hides the whole gameTagLayout,
            // independently of the per-tag flags in slots 0 and 9.
            if ((dirtyFlags & 0xc10L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasGameTag = null;
                boolean viewModelHasGameTagGet = false;
                if (viewModel != null) {
                    // read viewModel.hasGameTag
                    viewModelHasGameTag = viewModel.hasGameTag;
                }
                updateRegistration(4, viewModelHasGameTag);
                if (viewModelHasGameTag != null) {
                    viewModelHasGameTagGet = viewModelHasGameTag.get();
                }
                boolean hasGameTag = safeUnbox(viewModelHasGameTagGet);
                if ((dirtyFlags & 0xc10L) != 0) {
                    if (hasGameTag) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // read viewModel.hasGameTag ? VISIBLE : GONE
                hasGameTagVisibility = hasGameTag ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // indroduce (slot 5, mask 0xc20) supplies introduceText's content, even while
            // hasIndroduce has the view hidden.
            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelIndroduce = null;
                if (viewModel != null) {
                    // read viewModel.indroduce
                    viewModelIndroduce = viewModel.indroduce;
                }
                updateRegistration(5, viewModelIndroduce);
                if (viewModelIndroduce != null) {
                    // read viewModel.indroduce.get()
                    viewModelIndroduceGet = viewModelIndroduce.get();
                }
            }

            // voiceDuration (slot 6, mask 0xc40) is copied to the view as given, with no
            // formatting here.
            if ((dirtyFlags & 0xc40L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelVoiceDuration = null;
                if (viewModel != null) {
                    // read viewModel.voiceDuration
                    viewModelVoiceDuration = viewModel.voiceDuration;
                }
                updateRegistration(6, viewModelVoiceDuration);
                if (viewModelVoiceDuration != null) {
                    // read viewModel.voiceDuration.get()
                    viewModelVoiceDurationGet = viewModelVoiceDuration.get();
                }
            }

            // userInfo (slot 7, mask 0xc80) is read as a whole object and handed to
            // loadUserPortrait below.
            if ((dirtyFlags & 0xc80L) != 0) {
                androidx.databinding.ObservableField<com.garvato.business.user.UserInfo> viewModelUserInfo = null;
                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.userInfo;
                }
                updateRegistration(7, viewModelUserInfo);
                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.get()
                    viewModelUserInfoGet = viewModelUserInfo.get();
                }
            }

            // For example, setting gameTag2 alone sets 0x100. Since 0x100 & 0xd00 is non-zero,
            // this block runs, but 0x100 & 0xe00 is zero, so hasGameTag2 is not re-read and only
            // the tag text is rewritten.
            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelGameTag2 = null;
                if (viewModel != null) {
                    // read viewModel.gameTag2
                    viewModelGameTag2 = viewModel.gameTag2;
                }
                updateRegistration(8, viewModelGameTag2);
                if (viewModelGameTag2 != null) {
                    // read viewModel.gameTag2.get()
                    viewModelGameTag2Get = viewModelGameTag2.get();
                }
            }

            // hasGameTag2 sits in slot 9 with mask 0xe00.
            if ((dirtyFlags & 0xe00L) != 0) {
                androidx.databinding.ObservableBoolean viewModelHasGameTag2 = null;
                boolean viewModelHasGameTag2Get = false;
                if (viewModel != null) {
                    // read viewModel.hasGameTag2
                    viewModelHasGameTag2 = viewModel.hasGameTag2;
                }
                updateRegistration(9, viewModelHasGameTag2);
                if (viewModelHasGameTag2 != null) {
                    viewModelHasGameTag2Get = viewModelHasGameTag2.get();
                }
                boolean hasGameTag2 = safeUnbox(viewModelHasGameTag2Get);
                if ((dirtyFlags & 0xe00L) != 0) {
                    if (hasGameTag2) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read viewModel.hasGameTag2 ? VISIBLE : GONE
                hasGameTag2Visibility = hasGameTag2 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

            // Each view write uses the same mask as the block that computed its value, so a view
            // is touched only when its input may have changed.
            if ((dirtyFlags & 0xc02L) != 0) {
                this.mySelfText.setVisibility(isMySelfVisibility);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                // TextViewBindingAdapter.setText skips the write when the new text equals the
                // current text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voiceDurationText, viewModelVoiceDurationGet);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduceText, viewModelIndroduceGet);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                this.introduceText.setVisibility(hasIntroduceVisibility);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTag1Text, viewModelGameTag1Get);
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                this.gameTag1Text.setVisibility(hasGameTag1Visibility);
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTag2Text, viewModelGameTag2Get);
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                this.gameTag2Text.setVisibility(hasGameTag2Visibility);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                this.gameTagLayout.setVisibility(hasGameTagVisibility);
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                // This runs on every view-model or userInfo change, and the UserInfo passed is
                // null when the view model or its field is absent.
                com.yy.mobile.ui.profile.user.UserInfoFragment.loadUserPortrait(this.avatarView, viewModelUserInfoGet);
            }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
