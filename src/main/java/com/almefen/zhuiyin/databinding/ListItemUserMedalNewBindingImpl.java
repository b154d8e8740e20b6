/*
 * Binds one medal list row: a text view shows the model's medal text, a ratio image view loads its
 * medal icon, and the root layout sends clicks to an item-click listener. The setters and the
 * observable-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, and updates just the views whose inputs
 * changed. The view model is observed under local id 0, and its medalStr and medalIcon fields
 * under ids 1 and 2. Clicks pass through an ActionListener into handleClick, which reads the
 * current model and listener at click time.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.almefen.zhuiyin.callback.ActionListener;
import com.yy.mobile.image.RatioImageView;
import com.yy.mobile.ui.profile.user.UserInfoFragment;
import com.yy.mobile.ui.widget.dialog.userinfo.UserMedalViewModel;

public class ListItemUserMedalNewBindingImpl extends ListItemUserMedalNewBinding implements ActionListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit meanings: 0x1 means the model was set or changed, 0x2 medalStr changed, 0x4 medalIcon
     * changed, 0x8 the click listener was set, and 0x10 a full invalidate. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback;

    public ListItemUserMedalNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array: index 0 is the root layout, 1 the image and
        // 2 the text. There are no included layouts and no views found only by id, so both static
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemUserMedalNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots (model, medalStr, medalIcon) that onFieldChange
        // handles.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (RatioImageView) bindings[1]
            );
        this.medalTextView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.medalImageView.setTag(null);
        setRootTag(root);
        // One listener with source id 1 serves the whole row, and handleClick never looks at the
        // id.
        mCallback = new ActionListener(this, 1);
        // Forces a full first bind, because 0x10 falls inside every mask tested in
        // executeBindings, so the text, the click listener and the image are all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because 0x10 alone already selects every
                // binding.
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
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id returns
        // false.
        if (16 == variableId) {
            setViewModel((UserMedalViewModel) variable);
        }
        else if (13 == variableId) {
            setItemClickListener((UserMedalViewModel.OnMedalItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserMedalViewModel ViewModel) {
        // Registers the new model as observable slot 0, so its own change events reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable UserMedalViewModel.OnMedalItemClickListener ItemClickListener) {
        this.mMedalItemClickListener = ItemClickListener;
        synchronized(this) {
            // Sets only 0x8, which no mask in executeBindings tests, so a new listener changes no
            // view. handleClick picks it up on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local ids given to updateRegistration back to their handlers; an unknown id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((UserMedalViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelMedalStr((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMedalIcon((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(UserMedalViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMedalStr(ObservableField<String> ViewModelMedalStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMedalIcon(ObservableField<String> ViewModelMedalIcon, int fieldId) {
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
            // Reading and zeroing the flags under one lock means a change that arrives during the
            // bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserMedalViewModel viewModel = mViewModel;
        String viewModelMedalStrGet = null;
        UserMedalViewModel.OnMedalItemClickListener medalItemClickListener = mMedalItemClickListener;
        ObservableField<String> viewModelMedalStr = null;
        String viewModelMedalIconGet = null;
        ObservableField<String> viewModelMedalIcon = null;

        if ((dirtyFlags & 0x17L) != 0) {

            // 0x13 covers the model, medalStr and a full invalidate. For example, a medalStr
            // change sets 0x2, which passes 0x13 but not 0x15, so the text is reset while the
            // image is not reloaded.
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.medalStr
                    viewModelMedalStr = viewModel.medalStr;
                }
                // Registering again on each pass keeps slot 1 on whichever medalStr field the
                // current model holds, or on null when there is no model.
                updateRegistration(1, viewModelMedalStr);

                if (viewModelMedalStr != null) {
                    // read viewModel.medalStr.get()
                    viewModelMedalStrGet = viewModelMedalStr.get();
                }
            }
            // 0x15 covers the model, medalIcon and a full invalidate.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.medalIcon
                    viewModelMedalIcon = viewModel.medalIcon;
                }
                updateRegistration(2, viewModelMedalIcon);

                if (viewModelMedalIcon != null) {
                    // read viewModel.medalIcon.get()
                    viewModelMedalIconGet = viewModelMedalIcon.get();
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.medalTextView, viewModelMedalStrGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached only on a full invalidate, since mCallback never
            // changes.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null model or a null icon field passes a null URL here.
            UserInfoFragment.loadImage(this.medalImageView, viewModelMedalIconGet, 0);
        }
    }

    @Override
    public final void handleClick(int sourceId , View view) {
        UserMedalViewModel viewModel = mViewModel;
        UserMedalViewModel.OnMedalItemClickListener medalItemClickListener = mMedalItemClickListener;
        // medalItemClickListener != null
        boolean hasListener = (medalItemClickListener) != (null);
        // viewModel != null
        boolean hasViewModel = (viewModel) != (null);

        // The listener fires only when the listener, the model, jumpUrl and medalId are all
        // non-null; otherwise the click does nothing.
        if (hasListener && hasViewModel) {
            // viewModel.jumpUrl
            ObservableField<String> viewModelJumpUrl = viewModel.jumpUrl;
            if (viewModelJumpUrl != null) {
                String viewModelJumpUrlGet = viewModelJumpUrl.get();
                // viewModel.medalId
                ObservableField<Long> viewModelMedalId = viewModel.medalId;
                if (viewModelMedalId != null) {
                    medalItemClickListener.onItemClick(viewModelJumpUrlGet, viewModelMedalId.get().longValue());
                }
            }
        }
    }
}
