/*
 * Binds the call-card editing screen to CallCardEditViewModel. Four observable fields drive the
 * screen: two strings set the duration and description texts, and two ints choose which record,
 * play, stop, re-record, upload and retry controls are shown. Field changes, a new model or
 * invalidateAll set bits in mDirtyFlags. executeBindings takes those bits, rereads only the
 * affected fields, re-registers on them and updates only the matching views. Clicks come back
 * through ActionListener ids into handleClick, which calls the model's action for that control.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.callback.ActionListener;

public class ActivityCallCardEditBindingImpl extends ActivityCallCardEditBinding implements ActionListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        includedLayouts = null;
        // Views found by resource id rather than by binding tag go to slots 12 to 16; slots 0 to
        // 11 are the tagged views whose tags the constructor clears.
        idToIndex = new SparseIntArray();
        // This literal id fills slot 12, which the constructor casts to NavigationBar.
        idToIndex.put(2131298932, 12);
        idToIndex.put(R.id.tv_title, 13);
        idToIndex.put(R.id.layout_bottom, 14);
        idToIndex.put(R.id.layout_record_card, 15);
        idToIndex.put(R.id.ll_first_card_tip, 16);
    }

    /**
     * Pending-change bits: 0x1 describe, 0x2 recordDutaion, 0x4 mCurrentState, 0x8 mVoiceState,
     * 0x10 the view model itself, 0x20 a full rebind. The initial -1 marks everything dirty, but
     * the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView durationText;
    @NonNull
    private final android.widget.TextView playText;
    @NonNull
    private final android.widget.TextView reRecordText;
    @NonNull
    private final android.widget.TextView stopText;
    @NonNull
    private final android.widget.TextView describeText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener recordListener;
    @Nullable
    private final android.view.View.OnClickListener uploadListener;
    @Nullable
    private final android.view.View.OnClickListener reRecordListener;
    @Nullable
    private final android.view.View.OnClickListener retryListener;
    @Nullable
    private final android.view.View.OnClickListener playListener;
    @Nullable
    private final android.view.View.OnClickListener stopListener;

    public ActivityCallCardEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 binding slots: indexes 0 to 11 come from tagged views in the layout, and 12 to 16
        // come from idToIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, idToIndex));
    }
    private ActivityCallCardEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed fields, matching local ids 0 to 3 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[5]
            , (com.yy.mobile.ui.widget.common.NavigationBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the layout tags that mapBindings used to find each view, once the view has been
        // captured.
        this.recordButton.setTag(null);
        this.playButton.setTag(null);
        this.stopButton.setTag(null);
        this.reRecordButton.setTag(null);
        this.uploadButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText = (android.widget.TextView) bindings[1];
        this.durationText.setTag(null);
        this.playText = (android.widget.TextView) bindings[10];
        this.playText.setTag(null);
        this.reRecordText = (android.widget.TextView) bindings[11];
        this.reRecordText.setTag(null);
        this.stopText = (android.widget.TextView) bindings[8];
        this.stopText.setTag(null);
        this.describeText = (android.widget.TextView) bindings[9];
        this.describeText.setTag(null);
        this.donutProgress.setTag(null);
        setRootTag(root);
        // listeners
        recordListener = new ActionListener(this, 1);
        // Each id pairs a listener with a case in handleClick: 1 record, 2 play, 3 stop, 4
        // re-record, 5 upload, 6 retry.
        uploadListener = new ActionListener(this, 5);
        reRecordListener = new ActionListener(this, 4);
        retryListener = new ActionListener(this, 6);
        playListener = new ActionListener(this, 2);
        stopListener = new ActionListener(this, 3);
        // Runs after the listeners exist, so the first executeBindings can attach them; the 0x20
        // it sets is the only bit that attaches listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask tested in executeBindings (0x3f, 0x31,
                // 0x32, 0x34, 0x38, 0x20) includes it. All fields are reread and all listeners
                // attached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change, including a full invalidate, has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id leaves everything unchanged and returns false.
        if (19 == variableId) {
            setViewModel((com.yy.mobile.ui.call.cardedit.CallCardEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.yy.mobile.ui.call.cardedit.CallCardEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes every field group in executeBindings reread from the new model, since
            // each mask from 0x31 to 0x38 includes it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 describe, 1
        // recordDutaion, 2 mCurrentState, 3 mVoiceState. A true result reports that the change
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onDescribeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onRecordDurationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onStateChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onVoiceStateChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onDescribeChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDescribe, int fieldId) {
        // Only fieldId 0, the id an observable field's own value change arrives with, marks
        // describe dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecordDurationChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelRecordDutaion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(androidx.databinding.ObservableInt ViewModelMCurrentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVoiceStateChanged(androidx.databinding.ObservableInt ViewModelMVoiceState, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a concurrent setViewModel cannot swap the model partway
        // through this pass.
        com.yy.mobile.ui.call.cardedit.CallCardEditViewModel viewModel = this.viewModel;
        java.lang.String viewModelRecordDutaionGet = null;
        java.lang.String viewModelDescribeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescribe = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRecordDutaion = null;
        androidx.databinding.ObservableInt viewModelMCurrentState = null;
        androidx.databinding.ObservableInt viewModelMVoiceState = null;
        int currentState = 0;
        int voiceState = 0;
        boolean currentStateEqual0 = false;
        boolean currentStateEqual1 = false;
        boolean currentStateEqual2 = false;
        boolean voiceStateEqual1 = false;
        boolean voiceStateNotEqual1 = false;
        int recordVisibility = 0;
        int playVisibility = 0;
        int voiceTextVisibility = 0;
        int voiceButtonVisibility = 0;

        // 0x3f covers the four field bits, the model bit and the full-rebind bit. Bits from 0x40
        // up are set only in the local copy below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each group rereads one field when that field, the model or everything changed; for
            // example 0x31 is 0x1 plus 0x10 plus 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.describe
                        viewModelDescribe = viewModel.describe;
                    }
                    // Called even when the field is null, so the registration under local id 0
                    // always follows the current model's field.
                    updateRegistration(0, viewModelDescribe);


                    if (viewModelDescribe != null) {
                        // read viewModel.describe.get()
                        viewModelDescribeGet = viewModelDescribe.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recordDutaion
                        viewModelRecordDutaion = viewModel.recordDutaion;
                    }
                    updateRegistration(1, viewModelRecordDutaion);


                    if (viewModelRecordDutaion != null) {
                        // read viewModel.recordDutaion.get()
                        viewModelRecordDutaionGet = viewModelRecordDutaion.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCurrentState
                        viewModelMCurrentState = viewModel.mCurrentState;
                    }
                    updateRegistration(2, viewModelMCurrentState);


                    // With no model or no field, currentState stays 0, so the record button is the
                    // one shown.
                    if (viewModelMCurrentState != null) {
                        // read viewModel.mCurrentState.get()
                        currentState = viewModelMCurrentState.get();
                    }


                    // read ViewModelMCurrentState.get() == 0
                    currentStateEqual0 = (currentState) == (0);
                    // read ViewModelMCurrentState.get() == 2
                    currentStateEqual2 = (currentState) == (2);
                    // read ViewModelMCurrentState.get() == 1
                    currentStateEqual1 = (currentState) == (1);
                // These branch bits live only in the local copy. Of them, 0x4000 (state is not 1)
                // is what lets the later test for state 3 run.
                if((dirtyFlags & 0x34L) != 0) {
                    if(currentStateEqual0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(currentStateEqual2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(currentStateEqual1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // Hidden buttons use INVISIBLE here, so they keep their space: record shows
                    // only in state 0 and play only in state 2.
                    recordVisibility = ((currentStateEqual0)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    playVisibility = ((currentStateEqual2)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mVoiceState
                        viewModelMVoiceState = viewModel.mVoiceState;
                    }
                    updateRegistration(3, viewModelMVoiceState);


                    // With no model or field, voiceState stays 0, which hides the re-record,
                    // upload and retry controls.
                    if (viewModelMVoiceState != null) {
                        // read viewModel.mVoiceState.get()
                        voiceState = viewModelMVoiceState.get();
                    }


                    // read ViewModelMVoiceState.get() == 1
                    voiceStateEqual1 = (voiceState) == (1);
                    // read ViewModelMVoiceState.get() != 1
                    voiceStateNotEqual1 = (voiceState) != (1);
                if((dirtyFlags & 0x38L) != 0) {
                    if(voiceStateEqual1) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // 0x800 marks voiceState other than 1, the only case in which voiceState is later
                // compared with 2.
                if((dirtyFlags & 0x38L) != 0) {
                    if(voiceStateNotEqual1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    voiceTextVisibility = ((voiceStateEqual1)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                    // Both groups show only when voiceState is 1. Hidden re-record and upload
                    // buttons use GONE and give up their space, while the play and re-record
                    // labels use INVISIBLE.
                    voiceButtonVisibility = ((voiceStateEqual1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // the follow-up comparisons are only read when the matching branch bit was set above
        boolean voiceStateEqual2 = false;
        if ((dirtyFlags & 0x800L) != 0) {

                // read ViewModelMVoiceState.get() == 2
                voiceStateEqual2 = (voiceState) == (2);
        }
        boolean currentStateEqual3 = false;
        if ((dirtyFlags & 0x4000L) != 0) {

                // read ViewModelMCurrentState.get() == 3
                currentStateEqual3 = (currentState) == (3);
        }

        int retryVisibility = 0;
        if ((dirtyFlags & 0x38L) != 0) {

                // Retry shows only for voiceState 2. For example, voiceState 2 gives notEqual1
                // true, bit 0x800, equal2 true and retry VISIBLE. voiceState 1 skips the
                // comparison, so showRetry is false and retry is GONE.
                boolean showRetry = ((voiceStateNotEqual1)) ? (voiceStateEqual2) : (false);
            if((dirtyFlags & 0x38L) != 0) {
                if(showRetry) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                retryVisibility = ((showRetry)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        int stopVisibility = 0;
        if ((dirtyFlags & 0x34L) != 0) {

                // Stop shows for state 1 or 3. For example, state 3 gives equal1 false, so 0x4000
                // was set and equal3 is true. Stop and the progress ring become VISIBLE, while
                // record and play become INVISIBLE.
                boolean showStop = ((currentStateEqual1)) ? (true) : (currentStateEqual3);
            if((dirtyFlags & 0x34L) != 0) {
                if(showStop) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                stopVisibility = ((showStop)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // Listeners are attached only on a full rebind; they are final fields, so later passes
        // leave them in place.
        if ((0x20L & dirtyFlags) != 0) {

            this.recordButton.setOnClickListener(recordListener);
            this.playButton.setOnClickListener(playListener);
            this.stopButton.setOnClickListener(stopListener);
            this.reRecordButton.setOnClickListener(reRecordListener);
            this.uploadButton.setOnClickListener(uploadListener);
            // stopText acts as the retry control: it gets retryListener (id 6), which calls
            // reRecordClick, not stopAction.
            this.stopText.setOnClickListener(retryListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.recordButton.setVisibility(recordVisibility);
            this.playButton.setVisibility(playVisibility);
            this.stopButton.setVisibility(stopVisibility);
            // The progress ring always shares the stop button's visibility.
            this.donutProgress.setVisibility(stopVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.reRecordButton.setVisibility(voiceButtonVisibility);
            this.uploadButton.setVisibility(voiceButtonVisibility);
            this.playText.setVisibility(voiceTextVisibility);
            this.reRecordText.setVisibility(voiceTextVisibility);
            this.stopText.setVisibility(retryVisibility);
        }
        // Text is rewritten only when its own field, the model or everything changed; a null model
        // or field passes null as the text.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelRecordDutaionGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, viewModelDescribeGet);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the callbackId of the ActionListener that fired. Each case reads viewModel
        // once into a local and does nothing while it is null.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.yy.mobile.ui.call.cardedit.CallCardEditViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.uploadAudio();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.yy.mobile.ui.call.cardedit.CallCardEditViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startRecord();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.yy.mobile.ui.call.cardedit.CallCardEditViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Retry (id 6) and re-record (id 4) both end in reCordClick's counterpart
                    // here, reRecordClick.
                    viewModel.reRecordClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.yy.mobile.ui.call.cardedit.CallCardEditViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.stopAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.yy.mobile.ui.call.cardedit.CallCardEditViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.startPlayVoice();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.yy.mobile.ui.call.cardedit.CallCardEditViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.reRecordClick();
                }
                break;
            }
        }
    }
}
