/*
 * Binds a user-account row to a UserAccountViewModel. The diamonds observable fills diamondsText,
 * and a tap on the row calls the view model's onClick. Diamonds is registered in local slot 0 and
 * sets bit 0x1 when it changes, while 0x2 marks a new view model and 0x4 a full invalidation.
 * executeBindings takes and clears these bits and re-reads diamonds when any is set. It attaches
 * the click listener only on full invalidation, because the listener reads the view model at click
 * time.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.callback.ActionListener;

public class ItemUserinfoAccountBindingImpl extends ItemUserinfoAccountBinding implements ActionListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * item_section_text and img_arrow are found by id in slots 2 and 3. Slot 0 is the root and
     * slot 1 the tagged diamondsText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_section_text, 2);
        sViewsWithIds.put(R.id.img_arrow, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * This listener is built once in the constructor, with this binding as its callback and source
     * id 1, so the same instance serves every pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemUserinfoAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserinfoAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.diamondsText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ActionListener(this, 1);
        // This call must follow the listener's creation, because the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listener, so only invalidateAll
                // (including the constructor's call) does that.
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
        // 19 is this layout's only variable id. Any other id returns false without changing
        // anything.
        if (19 == variableId) {
            setViewModel((com.yy.mobile.ui.profile.user.item.UserAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.yy.mobile.ui.profile.user.item.UserAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so diamonds is re-read. The 0x4 listener bit is left
            // alone, because handleClick reads mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDiamondsChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-value changes (fieldId 0) mark slot 0 dirty. Other ids return false and cause no
     * rebind.
     */
    private boolean onDiamondsChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDiamonds, int fieldId) {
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
        java.lang.String viewModelDiamondsGet = null;
        com.yy.mobile.ui.profile.user.item.UserAccountViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiamonds = null;

        // Any of the three bits re-reads diamonds. The slot-0 registration follows the current
        // view model's observable, and a null view model or field unregisters it and leaves the
        // text null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.diamonds
                    viewModelDiamonds = viewModel.diamonds;
                }
                updateRegistration(0, viewModelDiamonds);


                if (viewModelDiamonds != null) {
                    // read viewModel.diamonds.get()
                    viewModelDiamondsGet = viewModelDiamonds.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diamondsText, viewModelDiamondsGet);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.yy.mobile.ui.profile.user.item.UserAccountViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at the moment of the click, so a view model set after the last pass
        // is already used. With none set, the tap does nothing, and sourceId is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
