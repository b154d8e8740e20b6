/*
 * Concrete binding for the recommend screen: the constructor maps five views, keeps the root
 * StatusLayout and passes the other four to the base class. No view property is tied to the model.
 * No field is observed, setViewModel only stores the reference, and executeBindings does nothing
 * beyond clearing the dirty flags.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.almefen.zhuiyin.R;

public class ActivityCallRecommendBindingImpl extends ActivityCallRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        includedLayouts = null;
        idToIndex = new SparseIntArray();
        // Slots 1 to 4 come from ids and slot 0 is the tagged root; the literal id here fills slot
        // 1, which is cast to SimpleTitleBar.
        idToIndex.put(2131298932, 1);
        idToIndex.put(R.id.tip, 2);
        idToIndex.put(R.id.goto_ta_channel, 3);
        idToIndex.put(R.id.call_cards, 4);
    }

    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.yy.mobile.ui.widget.StatusLayout statusLayout;

    public ActivityCallRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, idToIndex));
    }
    private ActivityCallRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has no case to handle and always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.yy.mobile.ui.widget.SimpleTitleBar) bindings[1]
            );
        this.statusLayout = (com.yy.mobile.ui.widget.StatusLayout) bindings[0];
        this.statusLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used; executeBindings just clears it.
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
        if (15 == variableId) {
            setViewModel((com.yy.mobile.ui.call.callrecommend.CallRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit, requesting a rebind or notifying listeners of
     * id 15.
     */
    public void setViewModel(@Nullable com.yy.mobile.ui.call.callrecommend.CallRecommendViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
