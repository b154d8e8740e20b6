/*
 * Binds a SayHelloViewModel's msgFree observable to two radio buttons: allRadio is checked when
 * the value equals ALL, and payRadio when it equals PAY. Setting the view model or a change in
 * msgFree sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears the bits,
 * re-registers the observer on the current field, and recomputes both checked states together.
 * With one observable, all three bits share the single mask 0x7.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.setting.viewmodel.SayHelloViewModel;
import com.yy.mobilevoice.common.proto.card.YypCard;

public class ActivitySayHelloSettingBindingImpl extends ActivitySayHelloSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // check_limit has an id but no binding expression, so it is found by id at slot 3; the
        // root and the two radio buttons are found through layout tags at slots 0 to 2.
        sViewsWithIds.put(R.id.check_limit, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySayHelloSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the buttons at 1 and 2, and the group at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySayHelloSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot; slot 0 holds msgFree, matching onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            );
        this.allRadio.setTag(null);
        this.payRadio.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit in the flag map at the end of the class; assigning it
                // replaces any pending bits, which is enough because 0x7 includes it.
                mDirtyFlags = 0x4L;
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
            // 22 is the view model's variable id; other ids are reported as not handled.
            if (22 == variableId) {
                setViewModel((com.yy.mobile.ui.setting.viewmodel.SayHelloViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable com.yy.mobile.ui.setting.viewmodel.SayHelloViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 marks a new view model; it falls inside 0x7, so msgFree is re-read from the new
            // object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; any other slot returns false and causes no rebind.
                return onChangeViewModelMsgFree((androidx.databinding.ObservableField<YypCard.MessageFree>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMsgFree(androidx.databinding.ObservableField<YypCard.MessageFree> ViewModelMsgFree, int fieldId) {
        // ObservableField reports a value change with field id 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during binding
        // schedule a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMsgFreePAY = false;
        SayHelloViewModel viewModel = this.viewModel;
        boolean viewModelMsgFreeALL = false;
        YypCard.MessageFree viewModelMsgFree = null;
        androidx.databinding.ObservableField<YypCard.MessageFree> viewModelMsgFree1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.msgFree
                    viewModelMsgFree1 = viewModel.getMsgFree();
                }
                // Moves the slot 0 listener onto the current field; null removes it when there is
                // no view model.
                updateRegistration(0, viewModelMsgFree1);


                if (viewModelMsgFree1 != null) {
                    // read viewModel.msgFree.get()
                    viewModelMsgFree = viewModelMsgFree1.get();
                }


                // A null value, or one that is neither enum, leaves both booleans false and
                // unchecks both buttons. Example: PAY gives payRadio true and allRadio false.
                if (viewModelMsgFree != null) {
                    // read viewModel.msgFree.get() == PAY
                    viewModelMsgFreePAY = viewModelMsgFree.equals(YypCard.MessageFree.PAY);
                    // read viewModel.msgFree.get() == ALL
                    viewModelMsgFreeALL = viewModelMsgFree.equals(YypCard.MessageFree.ALL);
                }
        }
        // Both buttons are always set together, so they cannot show a stale state from an earlier
        // value.
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.allRadio, viewModelMsgFreeALL);
            CompoundButtonBindingAdapter.setChecked(this.payRadio, viewModelMsgFreePAY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.msgFree
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
