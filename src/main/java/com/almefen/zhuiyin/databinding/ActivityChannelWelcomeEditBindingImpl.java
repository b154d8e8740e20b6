/*
 * Binds the EditText two ways to viewModel.welcome, an observable string. executeBindings pushes
 * the field's value into the text. The inverse listener, attached on the first full bind, writes
 * each text change back into the field. Setting a new model, or the field reporting a change, sets
 * a dirty bit and requests a rebind. The next executeBindings then re-registers on the current
 * field and rewrites the text.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityChannelWelcomeEditBindingImpl extends ActivityChannelWelcomeEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        includedLayouts = null;
        // No id-mapped views: both views are found by their binding tags alone.
        idToIndex = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener welcomeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.welcome
            //         is viewModel.welcome.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(welcomeEdit);
            // localize variables for thread safety
            // viewModel.welcome
            androidx.databinding.ObservableField<java.lang.String> viewModelWelcome = null;
            // viewModel.welcome != null
            boolean viewModelWelcomeJavaLangObjectNull = false;
            // viewModel
            com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel viewModel = ActivityChannelWelcomeEditBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWelcome = viewModel.welcome;

                viewModelWelcomeJavaLangObjectNull = (viewModelWelcome) != (null);
                if (viewModelWelcomeJavaLangObjectNull) {


                    viewModelWelcome.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 welcome changed, 0x2 model replaced, 0x4 full rebind. The initial -1 is replaced
     * by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityChannelWelcomeEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the RelativeLayout root and 1 is the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, idToIndex));
    }
    private ActivityChannelWelcomeEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, welcome, watched under local id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            );
        this.welcomeEdit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (22 == variableId) {
            setViewModel((com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 forces the welcome field to be reread and re-registered from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWelcomeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onWelcomeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWelcome, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWelcomeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWelcome = null;
        com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel viewModel = this.viewModel;

        // 0x7 is every bit in use, so any change rereads the field and rewrites the text.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.welcome
                        viewModelWelcome = viewModel.welcome;
                    }
                    // Keeps the observation on whichever welcome field the current model holds,
                    // using local id 0 to match onFieldChange.
                    updateRegistration(0, viewModelWelcome);


                    if (viewModelWelcome != null) {
                        // read viewModel.welcome.get()
                        viewModelWelcomeGet = viewModelWelcome.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no field, null is passed as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeEdit, viewModelWelcomeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind (0x4). The null before, on and after hooks leave only
            // the inverse listener, which fires as the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.welcomeEdit, null, null, null, welcomeEditandroidTextAttrChanged);
        }
    }
}
