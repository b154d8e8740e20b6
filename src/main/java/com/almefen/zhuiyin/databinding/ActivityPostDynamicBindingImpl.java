/*
 * Binds a PostDynamicViewModel to a layout of 42 views. Three observable fields (tip number, topic
 * list and the "at" text) drive two text views and a TopicView, and two record buttons send their
 * clicks back to the view model. Field changes and setViewModel only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of the bits and clears them,
 * re-registers observers on the current fields, and updates only the views whose bits are set.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.callback.ActionListener;
import com.yy.mobile.ui.home.moment.post.PostDynamicViewModel;
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView;
import com.yy.mobile.ui.home.moment.widgets.TopicView;
import com.yy.mobile.ui.widget.MentionEditText;
import com.yy.spf.proto.SpfAsyncdynamic;

import java.util.List;

/**
 * Implements ClickCallback so the two ActionListener instances created in the constructor can
 * forward clicks to handleClick with their source id.
 */
public class ActivityPostDynamicBindingImpl extends ActivityPostDynamicBinding implements ActionListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView dynamicAtView;
    @NonNull
    private final TextView tipNumberView;
    @Nullable
    private final android.view.View.OnClickListener reRecordListener;
    @Nullable
    private final android.view.View.OnClickListener startRecordListener;
    /**
     * Bit layout: 0x1 tip number, 0x2 topic list, 0x4 dynamicAt, 0x8 viewModel, and 0x10 is set
     * only by invalidateAll. The initial -1 sets every bit, but the constructor's invalidateAll
     * overwrites it with 16.
     */
    private long mDirtyFlags = -1L;

    public ActivityPostDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 42 is the number of binding slots; mapBindings fills the array from the views tagged in
        // the layout and from the id-to-index pairs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ActivityPostDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[])
    {
        // 3 is the number of observable slots, 0 to 2, used by updateRegistration and
        // onFieldChange. Slots 1 and 2 of the array are not passed to super and are kept in this
        // class's own fields below.
        super(bindingComponent, root, 3, (TextView)bindings[14], (ImageView)bindings[11], (ImageView)bindings[27], (ImageView)bindings[20], (ImageView)bindings[26], (ImageView)bindings[40], (ImageView)bindings[25], (ImageView)bindings[24], (TextView)bindings[41], (TextView)bindings[19], (TextView)bindings[21], (LinearLayout)bindings[23], (RecyclerView)bindings[34], (RelativeLayout)bindings[33], (LinearLayout)bindings[12], (MentionEditText)bindings[8], (ScrollView)bindings[7], (View)bindings[6], (TextView)bindings[15], (TextView)bindings[16], (MomentAudioView)bindings[10], (ImageView)bindings[38], (FrameLayout)bindings[35], (ImageView)bindings[4], (TextView)bindings[29], (RelativeLayout)bindings[28], (ImageView)bindings[5], (TextView)bindings[31], (SVGAImageView)bindings[30], (TextView)bindings[32], (RelativeLayout)bindings[0], (LinearLayout)bindings[18], (TextView)bindings[37], (RelativeLayout)bindings[39], (RelativeLayout)bindings[17], (TopicView)bindings[3], (View)bindings[36], (TextView)bindings[9], (LinearLayout)bindings[13], (TextView)bindings[22]);
        dynamicAtView = (TextView)bindings[1];
        // Clears the marker tag that mapBindings used to find this view.
        dynamicAtView.setTag(null);
        tipNumberView = (TextView)bindings[2];
        tipNumberView.setTag(null);
        reRecordView.setTag(null);
        startRecordView.setTag(null);
        rootLayout.setTag(null);
        topicView.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 must match the cases in handleClick; any other id would be ignored
        // there.
        reRecordListener = new ActionListener(this, 1);
        startRecordListener = new ActionListener(this, 2);
        // Sets bit 0x10 so the first executeBindings reads all three fields and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // This assigns rather than ORs, which drops any pending bits. That is harmless because
            // 0x10 is part of every update mask below (0x19, 0x1a, 0x1c).
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean b = true;
        // 19 is the view model's variable id. Any other id returns false, telling the caller the
        // variable was not handled.
        if (19 == variableId)
            setViewModel((PostDynamicViewModel)variable);
        else
            b = false;
        return b;
    }

    @Override
    public void setViewModel(@Nullable PostDynamicViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            // 0x8 is part of all three masks 0x19, 0x1a and 0x1c, so a new view model causes every
            // field to be re-read and every bound view to be refreshed.
            mDirtyFlags |= 8L;
        }
        // Notifies observers of this binding's own bindable property 19 before scheduling the
        // rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean flag;
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 tip number, 1
        // topic list, 2 dynamicAt.
        switch (localFieldId)
        {
        case 0:
            flag = onChangeViewModelDynamicTipNumber((ObservableField)object, fieldId);
            break;

        case 1:
            flag = onChangeViewModelTopicList((ObservableField)object, fieldId);
            break;

        case 2:
            flag = onChangeViewModelDynamicAt((ObservableField)object, fieldId);
            break;

        default:
            flag = false;
            break;
        }
        return flag;
    }

    private boolean onChangeViewModelDynamicAt(ObservableField observablefield, int fieldId)
    {
        boolean flag;
        // ObservableField reports a value change with field id 0. Any other id returns false, so
        // no rebind is requested for it.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 4L;
            }
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    private boolean onChangeViewModelTopicList(ObservableField observablefield, int fieldId)
    {
        boolean flag;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 2L;
            }
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    private boolean onChangeViewModelDynamicTipNumber(ObservableField observablefield, int fieldId)
    {
        boolean flag;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }

    @Override
    protected void executeBindings()
    {
        // The bits are copied and cleared under the lock. A change that arrives while binding is
        // in progress sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelDynamicTipNumberGet = null;
        String viewModelDynamicAtGet = null;
        List<SpfAsyncdynamic.TopicBaseInfo> viewModelTopicListGet = null;
        PostDynamicViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1fL) != 0L)
        {
            // Example: a tip number change sets only 0x1. 0x1 & 0x19 is non-zero, but 0x1 & 0x1a
            // and 0x1 & 0x1c are zero, so only the tip number is re-read and only tipNumberView is
            // updated below.
            if ((dirtyFlags & 0x19L) != 0L)
            {
                ObservableField<String> viewModelDynamicTipNumber = null;
                if (viewModel != null)
                {
                    viewModelDynamicTipNumber = viewModel.getDynamicTipNumber();
                }
                // Moves slot 0's listener to the current field object. Passing null drops the
                // listener when there is no view model.
                updateRegistration(0, viewModelDynamicTipNumber);

                // When the field or the view model is null, the value stays null and the text view
                // below is cleared.
                if (viewModelDynamicTipNumber != null){
                    viewModelDynamicTipNumberGet = viewModelDynamicTipNumber.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0L)
            {
                ObservableField<List<SpfAsyncdynamic.TopicBaseInfo>> viewModelTopicList = null;
                if (viewModel != null){
                    viewModelTopicList = viewModel.getTopicList();
                }
                updateRegistration(1, viewModelTopicList);

                if (viewModelTopicList != null){
                    viewModelTopicListGet = viewModelTopicList.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0L)
            {
                ObservableField<String> viewModelDynamicAt = null;
                if (viewModel != null){
                    viewModelDynamicAt = viewModel.getDynamicAt();
                }
                updateRegistration(2, viewModelDynamicAt);

                if (viewModelDynamicAt != null){
                    viewModelDynamicAtGet = viewModelDynamicAt.get();
                }
            }
        }

        // The values stay null unless their block ran, so each setText is guarded by the same
        // mask; otherwise an unrelated change would blank this view.
        if ((dirtyFlags & 0x1cL) != 0L)
            TextViewBindingAdapter.setText(dynamicAtView, viewModelDynamicAtGet);
        if ((dirtyFlags & 0x19L) != 0L)
            TextViewBindingAdapter.setText(tipNumberView, viewModelDynamicTipNumberGet);
        // Only the full pass carries 0x10, so the click listeners are attached on the first bind
        // and after invalidateAll, not on every field change.
        if ((dirtyFlags & 0x10L) != 0L)
        {
            reRecordView.setOnClickListener(reRecordListener);
            startRecordView.setOnClickListener(startRecordListener);
        }
        // setData can receive null when the view model or its topic list field is null.
        if ((dirtyFlags & 0x1aL) != 0L)
            topicView.setData(viewModelTopicListGet);
    }

    /**
     * Maps view ids to slots 6 to 41 for views that have ids but no binding expression; slots 0 to
     * 5 are found through layout tags instead.
     */
    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296979, 6);
        sViewsWithIds.put(2131296957, 7);
        sViewsWithIds.put(2131296956, 8);
        sViewsWithIds.put(2131298991, 9);
        sViewsWithIds.put(2131297949, 10);
        sViewsWithIds.put(2131296457, 11);
        sViewsWithIds.put(2131296951, 12);
        sViewsWithIds.put(2131299477, 13);
        sViewsWithIds.put(R.id.all_enable, 14);
        sViewsWithIds.put(R.id.friend_enable, 15);
        sViewsWithIds.put(R.id.me_enable, 16);
        sViewsWithIds.put(2131298975, 17);
        sViewsWithIds.put(2131298636, 18);
        sViewsWithIds.put(2131296543, 19);
        sViewsWithIds.put(2131296535, 20);
        sViewsWithIds.put(2131296544, 21);
        sViewsWithIds.put(2131299478, 22);
        sViewsWithIds.put(2131296852, 23);
        sViewsWithIds.put(2131296540, 24);
        sViewsWithIds.put(2131296539, 25);
        sViewsWithIds.put(2131296537, 26);
        sViewsWithIds.put(2131296533, 27);
        sViewsWithIds.put(2131298381, 28);
        sViewsWithIds.put(2131298380, 29);
        sViewsWithIds.put(2131298385, 30);
        sViewsWithIds.put(2131298384, 31);
        sViewsWithIds.put(2131298386, 32);
        sViewsWithIds.put(2131296950, 33);
        sViewsWithIds.put(2131296949, 34);
        sViewsWithIds.put(2131298207, 35);
        sViewsWithIds.put(R.id.triangle, 36);
        sViewsWithIds.put(R.id.tip, 37);
        sViewsWithIds.put(2131298206, 38);
        sViewsWithIds.put(R.id.toolBar, 39);
        sViewsWithIds.put(2131296538, 40);
        sViewsWithIds.put(2131296541, 41);
    }

    // source 1: re-record button, source 2: start-record button
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        PostDynamicViewModel viewModel;
        // Reads the field once into a local and returns quietly when no view model is set, so
        // clicks before setViewModel do nothing. Unknown source ids fall through with no action.
        switch (sourceId)
        {
            case 2:
                viewModel = this.viewModel;
                if(viewModel == null) return;
                viewModel.startToRecord();
                break;
            case 1:
                viewModel = this.viewModel;
                if(viewModel == null) return;
                viewModel.reRecord();
                break;

        }
    }
}
