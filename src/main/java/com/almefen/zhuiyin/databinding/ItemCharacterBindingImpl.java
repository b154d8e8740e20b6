/*
 * Binds a character item layout to a CharacterItemViewModel: text and secondText fill two
 * TextViews, hadTopMargin shows or hides the divider, and a tap on the root layout goes to the
 * view model's callback. Its three observables use local ids 0 to 2, with dirty bits 0x1, 0x2 and
 * 0x4; bit 0x8 marks a new view model and bit 0x10 a full rebind. executeBindings takes and clears
 * the mask, re-reads and re-registers only the affected observables, then updates the views.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCharacterBindingImpl extends ItemCharacterBinding implements com.almefen.zhuiyin.callback.ActionListener.ClickCallback {

    // Included layouts
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    // Views with ids
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // No id-only views, so mapBindings fills only the tagged slots.
        sViewsWithIds = null;

    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCharacterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the divider, 2 the main text view and 3
        // the second text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCharacterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: hadTopMargin, secondText and text.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.secondTextView.setTag(null);
        this.textView.setTag(null);
        this.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.almefen.zhuiyin.callback.ActionListener(this, 1);
        // Runs after the listener is created, because the first pass attaches it under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 replaces the mask, and every group test includes 0x10 (0x19, 0x1a, 0x1c),
                // so the first pass reads all three observables and sets the listener.
                mDirtyFlags = 0x10L;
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
        // 14 is the viewModel variable id; any other id returns false and changes nothing.
        if (14 == variableId) {
            setViewModel((com.yy.mobile.ui.profile.user.item.CharacterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.yy.mobile.ui.profile.user.item.CharacterItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every group mask, so a new or null view model re-reads and
            // re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration; the handlers only react to
        // fieldId 0, the whole-value notification.
        switch (localFieldId) {
            case 0 :
                return onHadTopMarginChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondTextChange((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onTextChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, which executeBindings tests within 0x19 to refresh the divider.
     */
    private boolean onHadTopMarginChange(androidx.databinding.ObservableField<java.lang.Boolean> HadTopMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondTextChange(androidx.databinding.ObservableField<java.lang.CharSequence> SecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChange(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Copy-and-clear under the lock, so changes made during the pass schedule a new pass
            // rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelSecondTextGet = null;
        boolean bindingParamBoolean = false;
        java.lang.Boolean viewModelHadTopMarginGet = null;
        int bindingParamBooleanViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelSecondText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHadTopMargin = null;
        com.yy.mobile.ui.profile.user.item.CharacterItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelTextGet = null;

        // 0x1f covers bits 0 to 4: the three field bits, the view-model bit and the full-rebind
        // bit.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x1 | 0x8 | 0x10, so the divider is recomputed when hadTopMargin, the view
            // model or everything changes.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hadTopMargin
                        viewModelHadTopMargin = viewModel.hadTopMargin;
                    }
                    updateRegistration(0, viewModelHadTopMargin);


                    // get() may yield null; safeUnbox turns a null Boolean into false, so a
                    // missing view model, field or value gives GONE.
                    if (viewModelHadTopMargin != null) {
                        // read viewModel.hadTopMargin.get()
                        viewModelHadTopMarginGet = viewModelHadTopMargin.get();
                    }


                    // read safeUnbox(viewModel.hadTopMargin.get())
                    bindingParamBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHadTopMarginGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(bindingParamBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.hadTopMargin.get()) ? View.VISIBLE : View.GONE
                    bindingParamBooleanViewGONEViewVISIBLE = ((bindingParamBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a = 0x2 | 0x8 | 0x10 covers secondText.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondText
                        viewModelSecondText = viewModel.secondText;
                    }
                    updateRegistration(1, viewModelSecondText);


                    if (viewModelSecondText != null) {
                        // read viewModel.secondText.get()
                        viewModelSecondTextGet = viewModelSecondText.get();
                    }
            }
            // 0x1c = 0x4 | 0x8 | 0x10 covers text.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.text;
                    }
                    updateRegistration(2, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // secondText is a CharSequence and is passed as such; with no view model the view
            // receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, viewModelSecondTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTextGet);
        }
        // The click listener is attached only on a full rebind; it reads the current view model at
        // click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.itemLayout.setOnClickListener(mCallback1);
        }
        // The divider is shown when hadTopMargin holds true and hidden (GONE) otherwise.
        if ((dirtyFlags & 0x19L) != 0) {

            this.dividerView.setVisibility(bindingParamBooleanViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.yy.mobile.ui.profile.user.item.CharacterItemViewModel viewModel = this.viewModel;



        // Three guards run in turn: the view model, its callBack field and the value that field
        // holds. If any is null the click is dropped without error; sourceId is never consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.callBack != null
            boolean viewModelCallBackJavaLangObjectNull = false;
            // viewModel.callBack
            androidx.databinding.ObservableField<com.yy.mobile.ui.profile.user.item.CharacterItemViewModel.CharaterItemCallBack> viewModelCallBack = viewModel.callBack;



            viewModelCallBackJavaLangObjectNull = (viewModelCallBack) != (null);
            if (viewModelCallBackJavaLangObjectNull) {


                // viewModel.callBack.get() != null
                boolean viewModelCallBackGetJavaLangObjectNull = false;
                // viewModel.callBack.get()
                com.yy.mobile.ui.profile.user.item.CharacterItemViewModel.CharaterItemCallBack viewModelCallBackGet = viewModelCallBack.get();



                viewModelCallBackGetJavaLangObjectNull = (viewModelCallBackGet) != (null);
                if (viewModelCallBackGetJavaLangObjectNull) {




                    viewModelCallBackGet.onClick();
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hadTopMargin
        flag 1 (0x2L): viewModel.secondText
        flag 2 (0x4L): viewModel.text
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.hadTopMargin.get()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(viewModel.hadTopMargin.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
