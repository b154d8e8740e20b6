/*
 * Binds a row made of an avatar image, a name line and a detail line to a GameNickItemViewModel,
 * and turns taps on the row into an item-click callback. Setters and observable-field callbacks OR
 * bits into mDirtyFlags under the lock and request a rebind. executeBindings later swaps the flags
 * to zero and refreshes only the views whose bits are set. It re-registers each observed
 * view-model field on every relevant pass, so replacing the view model or one of its fields moves
 * the change listener to the new object. Taps reach handleClick, which reads the current view
 * model and listener at tap time.
 */
package com.almefen.zhuiyin.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.callback.ActionListener;
import com.yy.mobile.ui.widget.dialog.userinfo.GameNickItemViewModel;
import com.yy.mobile.ui.widget.dialog.userinfo.ImageViewBinding;

/**
 * This object is handed, together with source id 1, to the ActionListener built in the constructor
 * as the callback that receives row clicks.
 */
public class ItemDialogGameNickBindingImpl extends ItemDialogGameNickBinding  implements ActionListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings receives
        // null for both.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemDialogGameNickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped: the root layout at index 0 and the image and two text views
        // at indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDialogGameNickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.yy.mobile.image.RoundCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Image loading needs an ImageViewBinding from the binding component, so its presence is
        // checked here rather than at the first bind.
        ensureBindingComponentIsNotNull(ImageViewBinding.class);
        // The tags used to locate these views during mapping are cleared now that the views are
        // held in fields.
        this.avatarImage.setTag(null);
        this.nameView.setTag(null);
        this.detailView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ActionListener(this, 1);
        // This starts with only the full-refresh bit 0x20, so the first executeBindings loads the
        // image, sets both texts and attaches the row click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, because 0x20 is in every view's mask
                // and so by itself forces every update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including clickListener's 0x10, which appears in none
            // of executeBindings' masks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 routes to setViewModel and id 21 to setClickListener; any other id returns false,
        // so the caller learns this binding has no such variable.
        if (11 == variableId) {
            setViewModel((GameNickItemViewModel) variable);
        }
        else if (21 == variableId) {
            setClickListener((GameNickItemViewModel.OnGameNickItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GameNickItemViewModel ViewModel) {
        // Registering at local field 1 moves the change listener from the previous view model to
        // this one, or drops it for null, so its notifications arrive as onFieldChange with
        // localFieldId 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Only bit 0x10 is set, and no view mask contains it, so no view is rebound; the new listener
     * still takes effect because handleClick reads the field at tap time.
     */
    public void setClickListener(@Nullable GameNickItemViewModel.OnGameNickItemClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the icon, 1 the view model, 2
        // descStr and 3 text; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onIconChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelChanged((GameNickItemViewModel) object, fieldId);
            case 2 :
                return onDescChanged((ObservableField<SpannableString>) object, fieldId);
            case 3 :
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onIconChanged(ObservableField<String> Icon, int fieldId) {
        // Only a notification with field id 0 is acted on; any other id leaves the flags alone and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(GameNickItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescChanged(ObservableField<SpannableString> Desc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(ObservableField<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during this
            // pass sets a fresh bit and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIconGet = null;
        java.lang.String viewModelText = null;
        android.text.SpannableString viewModelDescGet = null;
        com.yy.mobile.ui.widget.dialog.userinfo.ImageViewBinding imageViewBindingAdapter = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelDesc = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIcon = null;
        com.yy.mobile.ui.widget.dialog.userinfo.GameNickItemViewModel viewModel = this.viewModel;
        com.yy.mobile.ui.widget.dialog.userinfo.GameNickItemViewModel.OnGameNickItemClickListener clickListener = this.clickListener;

        // 0x2f covers every bit except clickListener's 0x10, so a listener-only change skips
        // reading the view model.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x23 means full refresh, view model or icon. For example, when the icon fires,
            // onIconChanged sets 0x1, and 0x1 & 0x23 is nonzero, so the icon is re-read and
            // reloaded while both texts stay as they are.
            if ((dirtyFlags & 0x23L) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                // This is called even with null, so the listener leaves a replaced or removed icon
                // field; with no view model the URL stays null and is passed to loadImage along
                // with the default drawable.
                updateRegistration(0, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            // 0x26 selects the description: full refresh, view model or descStr.
            if ((dirtyFlags & 0x26L) != 0) {

                if (viewModel != null) {
                    // read viewModel.descStr
                    viewModelDesc = viewModel.descStr;
                }
                updateRegistration(2, viewModelDesc);


                if (viewModelDesc != null) {
                    // read viewModel.descStr.get()
                    viewModelDescGet = viewModelDesc.get();
                }
            }
            // 0x2a selects the name text: full refresh, view model or text.
            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText1 = viewModel.text;
                }
                updateRegistration(3, viewModelText1);


                if (viewModelText1 != null) {
                    // read viewModel.text.get()
                    viewModelText = viewModelText1.get();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The adapter comes from the binding component whose presence the constructor checked.
            imageViewBindingAdapter = mBindingComponent.getImageViewBinding();
            imageViewBindingAdapter.loadImage(this.avatarImage, viewModelIconGet, R.drawable.icon_mobile_channel_logo_default);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh; later
            // changes to clickListener take effect through onClick reading clickListener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // A null view model or a null text field leaves viewModelText null, and that null is
            // what nameView receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelText);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, viewModelDescGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.yy.mobile.ui.widget.dialog.userinfo.GameNickItemViewModel viewModel = this.viewModel;
        com.yy.mobile.ui.widget.dialog.userinfo.GameNickItemViewModel.OnGameNickItemClickListener clickListener = this.clickListener;
            // clickListener != null
            boolean clickListenerJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.type
            androidx.databinding.ObservableInt viewModelType = null;
            // viewModel.type.get()
            int viewModelTypeGet = 0;
            // viewModel.text != null
            boolean viewModelTextJavaLangObjectNull = false;
            // viewModel.action != null
            boolean viewModelActionJavaLangObjectNull = false;
            // viewModel.text
            androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
            // viewModel.action
            androidx.databinding.ObservableField<java.lang.String> viewModelAction = null;
            // viewModel.text.get()
            java.lang.String viewModelTextGet = null;
            // viewModel.action.get()
            java.lang.String viewModelActionGet = null;



            // sourceId is not consulted, so every click reaching here is handled as a row click.
            clickListenerJavaLangObjectNull = (clickListener) != (null);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Each link is checked before the next read: a null listener, view model, type, text
            // or action field makes the tap do nothing, while the values returned by get() may
            // still be null.
            if (clickListenerJavaLangObjectNull) {


                if (viewModelJavaLangObjectNull) {



                        viewModelType = viewModel.type;

                    if (viewModelType != null) {
                        viewModelTypeGet = viewModelType.get();
                        viewModelText = viewModel.text;

                        viewModelTextJavaLangObjectNull = (viewModelText) != (null);
                        if (viewModelTextJavaLangObjectNull) {
                            viewModelTextGet = viewModelText.get();
                            viewModelAction = viewModel.action;

                            viewModelActionJavaLangObjectNull = (viewModelAction) != (null);
                            if (viewModelActionJavaLangObjectNull) {
                                viewModelActionGet = viewModelAction.get();

                                // The type's int value, then the text and action strings, are
                                // passed in that order.
                                clickListener.onItemClick(viewModelTypeGet, viewModelTextGet, viewModelActionGet);
                            }
                        }
                    }
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): viewModel.icon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.descStr
        flag 3 (0x8L): viewModel.text
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
