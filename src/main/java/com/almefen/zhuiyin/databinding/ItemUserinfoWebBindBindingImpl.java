/*
 * Implements the web-profile item binding over a root FrameLayout that holds one inner
 * FrameLayout. The constructor maps two views, gives the inner one to the base as contentView and
 * schedules a pass. setVariable routes id 19 to setViewModel. executeBindings only clears the
 * dirty flags, because no expression reads the model.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;

public class ItemUserinfoWebBindBindingImpl extends ItemUserinfoWebBindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The content_view FrameLayout lands in slot 1 of the mapped array.
        sViewsWithIds.put(R.id.content_view, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemUserinfoWebBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemUserinfoWebBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a whole-layout invalidation; setViewModel never touches the flags.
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
        // Id 19 is the view-model variable; any other id returns false. A value of the wrong type
        // fails at the cast with a ClassCastException.
        if (19 == variableId) {
            setViewModel((com.yy.mobile.ui.profile.user.item.UserInfoWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit is set, no rebind is requested, and no view here reads
     * it.
     */
    public void setViewModel(@Nullable com.yy.mobile.ui.profile.user.item.UserInfoWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swapping the flags to zero under the lock is the only effect of a pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
