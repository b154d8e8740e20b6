/*
 * Binds the empty-channel row. It maps a two-slot view tree, keeps the view model it is given and,
 * because no view is bound to an expression, does no view work on rebind beyond clearing its dirty
 * flags.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almefen.zhuiyin.R;

public class ItemNoChannelBindBindingImpl extends ItemNoChannelBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 1 of the bindings array is the empty_channel text view, which is found by its id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.empty_channel, 1);
    }

    /**
     * The root container taken from slot 0, held here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout layout;

    public ItemNoChannelBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has two slots: slot 0 for the root container and slot 1 for
        // empty_channel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private ItemNoChannelBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots means nothing is ever registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            ,(android.widget.TextView) bindings[1]
            );
        this.layout = (android.widget.RelativeLayout) bindings[0];
        layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set. executeBindings reads no bits, so this flag only
                // keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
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
        // Only id 17 is accepted; any other id returns false.
        if (17 == variableId) {
            setViewModel((com.yy.mobile.ui.profile.user.item.NoChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no flag and requests no rebind, so the views do not change.
     */
    public void setViewModel(@Nullable com.yy.mobile.ui.profile.user.item.NoChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; no view is updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
