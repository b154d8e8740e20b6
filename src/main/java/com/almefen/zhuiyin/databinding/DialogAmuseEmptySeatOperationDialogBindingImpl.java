/*
 * Binds the empty-seat operation dialog's views to an AmuseEmptySeatOPEModel. Six
 * ObservableBoolean fields on the model decide which buttons and dividers are shown, and the five
 * buttons send clicks back to model methods. A new model or a changed observable only sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, re-reads
 * and re-subscribes just the affected observables, then writes visibilities and the band text.
 * Each click listener carries a fixed source id, and handleClick maps that id to a model action.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.almefen.zhuiyin.callback.ActionListener;
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseEmptySeatOPEModel;

/**
 * Implements ActionListener.ClickCallback so each ActionListener built in the constructor can
 * route its click back into handleClick with its own source id.
 */
public class DialogAmuseEmptySeatOperationDialogBindingImpl extends DialogAmuseEmptySeatOperationDialogBinding implements ActionListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only btn_mic_in is found by resource id, at binding index 9, and it is handed to the
        // superclass instead of being kept here; indices 0-8 are the tagged views captured in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.almefen.zhuiyin.R.id.btn_mic_in, 9);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @NonNull
    private final android.widget.TextView upMicButton;

    @NonNull
    private final android.view.View onMicIndicator;

    @NonNull
    private final android.widget.TextView handUpButton;

    @NonNull
    private final android.view.View handUpDivider;

    @NonNull
    private final android.widget.TextView lockButton;

    @NonNull
    private final android.widget.TextView unlockButton;

    @NonNull
    private final android.view.View bandDivider;

    @NonNull
    private final android.widget.TextView bandButton;

    /**
     * The number in each callback name is the source id given to its ActionListener, which is the
     * value handleClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // bits 0-5: observable fields of the model, bit 6: model, bit 7: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Only fieldId 0, which an ObservableBoolean reports when its value is set, marks bit 0x1 and
     * returns true to ask for a rebind; any other field id is ignored.
     */
    private boolean onAbleBanMicChanged(androidx.databinding.ObservableBoolean model$AbleBanMic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLockChanged(androidx.databinding.ObservableBoolean model$Lock, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onAbleHugMicChanged(androidx.databinding.ObservableBoolean model$AbleHugMic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * onMic sets 0x10 while ableOpenMic sets 0x8, because the bits follow the registration slots
     * (onMic is slot 4, ableOpenMic slot 3), not the order of these handlers.
     */
    private boolean onOnMicChanged(androidx.databinding.ObservableBoolean model$OnMic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onAbleOpenMicChanged(androidx.databinding.ObservableBoolean model$AbleOpenMic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onAbleCloseMicChanged(androidx.databinding.ObservableBoolean model$AbleCloseMic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public DialogAmuseEmptySeatOperationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root layout and collects 10 views into an array indexed by their
        // binding tag or by sViewsWithIds, then the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogAmuseEmptySeatOperationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0-5) that executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The binding tags that mapBindings used to locate each view are cleared once the view is
        // captured.
        this.rootLayout.setTag(null);
        this.upMicButton = (android.widget.TextView) bindings[1];
        this.upMicButton.setTag(null);
        this.onMicIndicator = (android.view.View) bindings[2];
        this.onMicIndicator.setTag(null);
        this.handUpButton = (android.widget.TextView) bindings[3];
        this.handUpButton.setTag(null);
        this.handUpDivider = (android.view.View) bindings[4];
        this.handUpDivider.setTag(null);
        this.lockButton = (android.widget.TextView) bindings[5];
        this.lockButton.setTag(null);
        this.unlockButton = (android.widget.TextView) bindings[6];
        this.unlockButton.setTag(null);
        this.bandDivider = (android.view.View) bindings[7];
        this.bandDivider.setTag(null);
        this.bandButton = (android.widget.TextView) bindings[8];
        this.bandButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ActionListener(this, 5);
        mCallback3 = new ActionListener(this, 3);
        mCallback1 = new ActionListener(this, 1);
        mCallback4 = new ActionListener(this, 4);
        mCallback2 = new ActionListener(this, 2);
        // Forces the first executeBindings to be a full pass, which is the only pass that attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since every mask tested in executeBindings includes
                // 0x80, so this one bit already makes all views refresh.
                mDirtyFlags = 0x80L;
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
        // Only variable id 22 belongs to this layout; any other id returns false to tell the
        // caller the variable was not set here.
        if (22 == variableId) {
            setModel((com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseEmptySeatOPEModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseEmptySeatOPEModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x40 appears in every model-dependent mask, so a new model makes all six
            // observables be re-read and re-registered against it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 ableBanMic, 1 lock, 2
        // ableHugMic, 3 ableOpenMic, 4 onMic, 5 ableCloseMic.
        switch (localFieldId) {
            case 0 :
                return onAbleBanMicChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onLockChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onAbleHugMicChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onAbleOpenMicChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onOnMicChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onAbleCloseMicChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives while binding sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmuseEmptySeatOPEModel model = this.model;
        ObservableBoolean ableBanMic = null;
        ObservableBoolean lock = null;
        ObservableBoolean ableHugMic = null;
        ObservableBoolean onMic = null;
        ObservableBoolean ableOpenMic = null;
        ObservableBoolean ableCloseMic = null;
        String modelBandText = null;
        boolean modelAbleBanMicGetBoolean0 = false;
        boolean modelLockGetBoolean0 = false;
        boolean notLocked = false;
        boolean modelAbleHugMicGetBoolean0 = false;
        boolean modelOnMicGetBoolean0 = false;
        boolean modelAbleOpenMicGetBoolean0 = false;
        boolean modelAbleCloseMicGetBoolean0 = false;
        boolean hideUpMic = false;
        int bandVisibility = 0;
        int handUpVisibility = 0;
        int onMicIndicatorVisibility = 0;
        int upMicVisibility = 0;
        int lockVisibility = 0;
        int unlockVisibility = 0;

        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is full rebind, new model or ableBanMic changed.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (model != null) {
                    ableBanMic = model.getAbleBanMic();
                }
                // Points slot 0 at the current observable so its later changes arrive in
                // onFieldChange; with a null model the value stays false and the band views are
                // GONE.
                updateRegistration(0, ableBanMic);
                if (ableBanMic != null) {
                    modelAbleBanMicGetBoolean0 = ableBanMic.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= modelAbleBanMicGetBoolean0 ? 0x800L : 0x400L;
                }
                bandVisibility = modelAbleBanMicGetBoolean0 ? View.VISIBLE : View.GONE;
            }
            // Band text is not observable, so it is re-read only on a new model or full rebind; a
            // change to it alone does not refresh the button.
            modelBandText = (dirtyFlags & 0xc0L) != 0 && model != null ? model.getBandText() : null;
            // 0xea groups lock with ableOpenMic and ableCloseMic, because the lock state gates
            // both the lock and the unlock buttons.
            if ((dirtyFlags & 0xeaL) != 0) {
                if (model != null) {
                    lock = model.isLock();
                }
                updateRegistration(1, lock);
                if (lock != null) {
                    modelLockGetBoolean0 = lock.get();
                }
                // The 0x800000 bit records "locked" and is what later allows ableOpenMic to be
                // read.
                if ((dirtyFlags & 0xcaL) != 0) {
                    if (modelLockGetBoolean0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // The 0x8000 bit records "not locked" and is what later allows ableCloseMic to be
                // read.
                if ((dirtyFlags & 0xe2L) != 0) {
                    notLocked = !modelLockGetBoolean0;
                    if (notLocked) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (model != null) {
                    ableHugMic = model.getAbleHugMic();
                }
                updateRegistration(2, ableHugMic);
                if (ableHugMic != null) {
                    modelAbleHugMicGetBoolean0 = ableHugMic.get();
                }
                dirtyFlags |= modelAbleHugMicGetBoolean0 ? 0x2000000L : 0x1000000L;
                handUpVisibility = modelAbleHugMicGetBoolean0 ? View.VISIBLE : View.GONE;
            }
            // 0xd4 covers both onMic and ableHugMic, since the up-mic button depends on both.
            if ((dirtyFlags & 0xd4L) != 0) {
                if (model != null) {
                    onMic = model.isOnMic();
                }
                updateRegistration(4, onMic);
                if (onMic != null) {
                    modelOnMicGetBoolean0 = onMic.get();
                }
                // The 0x1000 bit records "not on mic"; only then is ableHugMic read below to
                // decide hideUpMic, because on mic the button is hidden anyway.
                if (modelOnMicGetBoolean0) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= modelOnMicGetBoolean0 ? 0x200000L : 0x100000L;
                }
                // The indicator is GONE while on mic and VISIBLE otherwise; it is only applied
                // when the 0xd0 mask matches.
                if ((dirtyFlags & 0xd0L) != 0 && modelOnMicGetBoolean0) {
                    onMicIndicatorVisibility = View.GONE;
                } else {
                    onMicIndicatorVisibility = View.VISIBLE;
                }
            }
        }

        // ableHugMic may be read a second time here; re-registering slot 2 with the same
        // observable keeps one subscription.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (model != null) {
                ableHugMic = model.getAbleHugMic();
            }
            updateRegistration(2, ableHugMic);
            if (ableHugMic != null) {
                modelAbleHugMicGetBoolean0 = ableHugMic.get();
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                dirtyFlags |= modelAbleHugMicGetBoolean0 ? 0x2000000L : 0x1000000L;
            }
            hideUpMic = !modelAbleHugMicGetBoolean0;
        }

        // ableOpenMic is read and subscribed only when the seat is locked, since it matters only
        // for the unlock button.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (model != null) {
                ableOpenMic = model.getAbleOpenMic();
            }
            updateRegistration(3, ableOpenMic);
            if (ableOpenMic != null) {
                modelAbleOpenMicGetBoolean0 = ableOpenMic.get();
            }
        }

        if ((dirtyFlags & 0x8000L) != 0) {
            if (model != null) {
                ableCloseMic = model.getAbleCloseMic();
            }
            updateRegistration(5, ableCloseMic);
            if (ableCloseMic != null) {
                modelAbleCloseMicGetBoolean0 = ableCloseMic.get();
            }
        }

        // the up-mic entry is hidden while on mic or when hugging is not allowed
        if ((dirtyFlags & 0xd4L) != 0) {
            // Example: onMic false and ableHugMic true gives hideUpMic false, so the button is
            // VISIBLE; with onMic true it is GONE whatever ableHugMic holds.
            if (modelOnMicGetBoolean0) {
                hideUpMic = true;
            }
            dirtyFlags |= hideUpMic ? 0x200L : 0x100L;
            upMicVisibility = hideUpMic ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xe2L) != 0) {
            // The lock button shows only when unlocked and ableCloseMic is true; e.g. lock false
            // and ableCloseMic true gives VISIBLE, while lock true forces GONE.
            if (!notLocked) {
                modelAbleCloseMicGetBoolean0 = false;
            }
            dirtyFlags |= modelAbleCloseMicGetBoolean0 ? 0x20000L : 0x10000L;
            lockVisibility = modelAbleCloseMicGetBoolean0 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xcaL) != 0) {
            // The unlock button shows only when locked and ableOpenMic is true; an unlocked seat
            // forces it GONE.
            if (!modelLockGetBoolean0) {
                modelAbleOpenMicGetBoolean0 = false;
            }
            dirtyFlags |= modelAbleOpenMicGetBoolean0 ? 0x80000L : 0x40000L;
            unlockVisibility = modelAbleOpenMicGetBoolean0 ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners are attached only on a full rebind; they read this.model at click time, so
            // swapping the model needs no re-attachment.
            this.upMicButton.setOnClickListener(mCallback1);
            this.handUpButton.setOnClickListener(mCallback2);
            this.lockButton.setOnClickListener(mCallback3);
            this.unlockButton.setOnClickListener(mCallback4);
            this.bandButton.setOnClickListener(mCallback5);
        }
        // Each view is written only when the mask used to compute its value matches, so views
        // whose inputs did not change are not touched.
        if ((dirtyFlags & 0xd4L) != 0) {
            this.upMicButton.setVisibility(upMicVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.onMicIndicator.setVisibility(onMicIndicatorVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.handUpButton.setVisibility(handUpVisibility);
            // The hand-up divider always shares the hand-up button's visibility.
            this.handUpDivider.setVisibility(handUpVisibility);
        }
        if ((dirtyFlags & 0xe2L) != 0) {
            this.lockButton.setVisibility(lockVisibility);
        }
        if ((dirtyFlags & 0xcaL) != 0) {
            this.unlockButton.setVisibility(unlockVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.bandDivider.setVisibility(bandVisibility);
            this.bandButton.setVisibility(bandVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // A null model yields null text for the band button.
            TextViewBindingAdapter.setText(this.bandButton, modelBandText);
        }
    }

        @Override
        public final void handleClick(int sourceId , android.view.View callbackArg_0) {
                // The model is read when the click happens; with a null model the click does
                // nothing.
                com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseEmptySeatOPEModel model = this.model;
                boolean modelJavaLangObjectNull = false;

                // Source ids match the listeners attached in executeBindings: 1 up-mic, 2 hand-up,
                // 3 lock, 4 unlock, 5 band.
                switch(sourceId) {
                    case 1: {
                        modelJavaLangObjectNull = (model) != (null);
                        if (modelJavaLangObjectNull) {
                            model.upMic();
                        }
                        break;
                    }
                    case 2: {
                        modelJavaLangObjectNull = (model) != (null);
                        if (modelJavaLangObjectNull) {
                            model.handSomeBodyUpMic();
                        }
                        break;
                    }
                    case 3: {
                        modelJavaLangObjectNull = (model) != (null);
                        if (modelJavaLangObjectNull) {
                            model.lockMicSeat();
                        }
                        break;
                    }
                    case 4: {
                        modelJavaLangObjectNull = (model) != (null);
                        if (modelJavaLangObjectNull) {
                            model.unLockMicSeat();
                        }
                        break;
                    }
                    case 5: {
                        modelJavaLangObjectNull = (model) != (null);
                        if (modelJavaLangObjectNull) {
                            model.bandOrUnBandMic();
                        }
                        break;
                    }
                }
        }
}
