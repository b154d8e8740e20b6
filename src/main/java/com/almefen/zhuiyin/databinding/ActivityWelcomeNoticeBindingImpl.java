/*
 * Two-way binds a ChannelNoticeViewModel's title and content observables to two EditTexts, and
 * shows each text's length in a count view through a formatted string resource. Model changes set
 * dirty bits: 0x1 content, 0x2 title, 0x4 view model, and 0x8 full rebind. executeBindings pushes
 * text and counts only for the side whose bits are set. Edits flow back through two
 * inverse-binding listeners, which are attached only on the full pass. The commit button is mapped
 * to a field but gets no binding here.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.almefen.zhuiyin.R;

public class ActivityWelcomeNoticeBindingImpl extends ActivityWelcomeNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_commit is found by id at slot 5; slots 0 to 4 come from layout tags.
        sViewsWithIds.put(R.id.tv_commit, 5);
    }
    /**
     * Created once per binding instance and attached as text watchers only on the full pass.
     */
    private androidx.databinding.InverseBindingListener contentListener = new WelcomeNoticeContentListener(this);
    private androidx.databinding.InverseBindingListener titleListener = new WelcomeNoticeTitleListener(this);

    public ActivityWelcomeNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, matching the highest index 5 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 content and 1 title, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.contentEdit.setTag(null);
        this.contentCountView.setTag(null);
        this.titleEdit.setTag(null);
        this.titleCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xd and 0xe, and it alone gates the text watcher
                // setup.
                mDirtyFlags = 0x8L;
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

    public void setViewModel(@Nullable com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so both title and content are re-read from the new
            // view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other slot ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // ObservableField signals a value change with field id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so edits that arrive during binding
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        int viewModelContentGetLength = 0;
        // The value is left null unless the content block runs, and it is written only under the
        // same 0xd mask below.
        java.lang.String contentCountViewAndroidStringChannelNoticeContentNoteContentCountViewGetResourcesGetStringViewModelContentGetLengthInt = null;
        com.yy.mobile.ui.gamevoice.channel.notie.ChannelNoticeViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelTitleGetLength = 0;
        java.lang.String titleCountViewAndroidStringChannelNoticeTitleNoteTitleCountViewGetResourcesGetStringViewModelTitleGetLengthInt = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers content, view model and full. Example: a title change sets only 0x2, so
            // this block is skipped and only the 0xe block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }


                    // A null content leaves the length at 0, so the count string is formatted with
                    // 0 rather than failing.
                    if (viewModelContentGet != null) {
                        // read viewModel.content.get().length()
                        viewModelContentGetLength = viewModelContentGet.length();
                    }


                    // read @{contentCountView.getResources().getString(R.string.channel_notice_content_note, viewModel.content.get().length() as Integer)}
                    contentCountViewAndroidStringChannelNoticeContentNoteContentCountViewGetResourcesGetStringViewModelContentGetLengthInt = contentCountView.getResources().getString(R.string.channel_notice_content_note, viewModelContentGetLength);
            }
            // 0xe covers title, view model and full; a content-only change (0x1) skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Moves slot 1's listener to the current title field; null removes it.
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }


                    if (viewModelTitleGet != null) {
                        // read viewModel.title.get().length()
                        viewModelTitleGetLength = viewModelTitleGet.length();
                    }


                    // read @{titleCountView.getResources().getString(R.string.channel_notice_title_note, viewModel.title.get().length() as Integer)}
                    titleCountViewAndroidStringChannelNoticeTitleNoteTitleCountViewGetResourcesGetStringViewModelTitleGetLengthInt = titleCountView.getResources().getString(R.string.channel_notice_title_note, viewModelTitleGetLength);
            }
        }
        // Content text and its count are written together, so the count always matches the value
        // just set.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.contentEdit, viewModelContentGet);
            TextViewBindingAdapter.setText(this.contentCountView, contentCountViewAndroidStringChannelNoticeContentNoteContentCountViewGetResourcesGetStringViewModelContentGetLengthInt);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse-binding listener is supplied, with the three plain text-change
            // callbacks set to null, so user edits are reported back through contentListener and
            // titleListener.
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentListener);
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, null, null, null, titleListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches, so an
            // edit echoed back from the model does not reset the EditText.
            TextViewBindingAdapter.setText(this.titleEdit, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.titleCountView, titleCountViewAndroidStringChannelNoticeTitleNoteTitleCountViewGetResourcesGetStringViewModelTitleGetLengthInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
