/*
 * Binds a three-seat title panel, where each seat has a frame, a circular avatar, a badge image
 * and a nickname, plus an edit button. Seat visibility comes from the model's isFirstEmpty,
 * isSecondEmpty and isThirdEmpty flags. Seat text and portraits come from its mTitleUsers list, or
 * from its default title when a seat is empty, and the edit button's visibility comes from
 * isMySelf. These five observables are registered under local ids 0 to 4 during executeBindings;
 * their callbacks, like the two setters, only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits, adds bits to its local copy to record which
 * seats are filled, and updates only the affected views.
 */
package com.almefen.zhuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.callback.ActionListener;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.profile.user.TitledView;
import com.yy.mobile.ui.profile.user.TitledViewModel;
import com.yy.mobilevoice.common.proto.noble.YypNoble;

public class ViewTitleLayoutBindingImpl extends ViewTitleLayoutBinding implements ActionListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag; they take slots 14 to 17 of the 18-entry
        // array and are not cleared of tags below.
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.fl_seat_container1, 15);
        sViewsWithIds.put(R.id.fl_seat_container2, 16);
        sViewsWithIds.put(R.id.fl_seat_container3, 17);
    }
    /**
     * Input bits: 0x1 isSecondEmpty, 0x2 isMySelf, 0x4 isThirdEmpty, 0x8 mTitleUsers, 0x10
     * isFirstEmpty, 0x20 view set, 0x40 model set, 0x80 full invalidate. Higher bits appear only
     * in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback;

    public ViewTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots (0 to 4) that onFieldChange handles.
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[11]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[17]
            , (CircleImageView) bindings[2]
            , (CircleImageView) bindings[4]
            , (CircleImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            );
        this.firstSeatFrame.setTag(null);
        this.secondSeatFrame.setTag(null);
        this.thirdSeatFrame.setTag(null);
        this.firstAvatar.setTag(null);
        this.secondAvatar.setTag(null);
        this.thirdAvatar.setTag(null);
        this.firstBadge.setTag(null);
        this.secondBadge.setTag(null);
        this.thirdBadge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editButton.setTag(null);
        this.firstNickName.setTag(null);
        this.secondNickName.setTag(null);
        this.thirdNickName.setTag(null);
        setRootTag(root);
        // Source id 1; handleClick does not look at it.
        mCallback = new ActionListener(this, 1);
        // 0x80 lies in every seat, edit and listener mask in executeBindings, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Ids 12 and 19 match the ones the setters pass to notifyPropertyChanged; any other id is
        // rejected with false.
        if (12 == variableId) {
            setView((TitledView) variable);
        }
        else if (19 == variableId) {
            setViewModel((TitledViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.yy.mobile.ui.profile.user.TitledView TitledView) {
        // The view is not registered for observation, and 0x20 falls outside every mask in
        // executeBindings, so setting it changes no view. handleClick reads it at click time.
        this.mTitledView = TitledView;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.yy.mobile.ui.profile.user.TitledViewModel TitledViewModel) {
        // The model itself is not observed; only its five observable members are, once
        // executeBindings registers them. Replacing the model sets 0x40, which every seat mask and
        // the edit mask include.
        this.mViewModel = TitledViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings, not seat order: 0
        // is the second seat, 1 isMySelf, 2 the third seat, 3 the list and 4 the first seat.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSecondEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsMySelf((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsThirdEmpty((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTitleUsers((ObservableList<YypNoble.TitleUser>) object, fieldId);
            case 4 :
                return onChangeViewModelIsFirstEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSecondEmpty(ObservableBoolean ViewModelIsSecondEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMySelf(ObservableBoolean ViewModelIsMySelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsThirdEmpty(ObservableBoolean ViewModelIsThirdEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleUsers(ObservableList<YypNoble.TitleUser> ViewModelTitleUsers, int fieldId) {
        // A list change (0x8) matches the seat masks 0xc9, 0xcc and 0xd8 but none of the
        // visibility masks. So seat text and portraits are read again while visibility stays as it
        // is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFirstEmpty(ObservableBoolean ViewModelIsFirstEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits ORed in below go only to this local copy, so they never leak into
            // mDirtyFlags or into hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitledView titledView = mTitledView;
        TitledViewModel viewModel = mViewModel;
        int secondEmptyVisibility = 0;
        boolean thirdPresent = false;
        int thirdSeatVisibility = 0;
        int firstEmptyVisibility = 0;
        int editVisibility = 0;
        int thirdEmptyVisibility = 0;
        boolean firstPresent = false;
        boolean secondPresent = false;
        int secondSeatVisibility = 0;
        int firstSeatVisibility = 0;

        // 0xdf is every input bit except 0x20, so a change to the view alone skips all model
        // reads.
        if ((dirtyFlags & 0xdfL) != 0) {

            // 0xc9 covers a full invalidate, the model, the list and isSecondEmpty; the visibility
            // steps use 0xc1, which drops the list bit.
            if ((dirtyFlags & 0xc9L) != 0) {
                ObservableBoolean viewModelIsSecondEmpty = null;
                if (viewModel != null) {
                    // read viewModel.isSecondEmpty
                    viewModelIsSecondEmpty = viewModel.isSecondEmpty;
                }
                updateRegistration(0, viewModelIsSecondEmpty);

                boolean viewModelIsSecondEmptyGet = false;
                if (viewModelIsSecondEmpty != null) {
                    // read viewModel.isSecondEmpty.get()
                    viewModelIsSecondEmptyGet = viewModelIsSecondEmpty.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= viewModelIsSecondEmptyGet ? 0x8000000L : 0x4000000L;
                }
                // When the visibility bits are set, an empty second seat gives VISIBLE and a
                // filled one gives GONE. This value goes to the badge, while the frame and the
                // avatar get the opposite below.
                secondEmptyVisibility = ((dirtyFlags & 0xc1L) != 0 && !viewModelIsSecondEmptyGet) ? View.GONE : View.VISIBLE;
                // A missing isSecondEmpty field reads as false, so the seat counts as filled.
                secondPresent = !viewModelIsSecondEmptyGet;
                // A filled second seat sets 0x200 (portrait from list index 1) and 0x2000000 (text
                // from index 1). An empty one sets 0x100 and 0x1000000, and the latter makes the
                // default title be read.
                if ((dirtyFlags & 0xc9L) != 0) {
                    if (secondPresent) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= secondPresent ? 0x200000L : 0x100000L;
                }
                secondSeatVisibility = ((dirtyFlags & 0xc1L) != 0 && !secondPresent) ? View.GONE : View.VISIBLE;
            }
            long mySelfFlags = dirtyFlags & 0xc2L;
            // 0xc2 covers a full invalidate, the model and isMySelf.
            if (mySelfFlags != 0) {
                ObservableBoolean viewModelIsMySelf = null;
                if (viewModel != null) {
                    // read viewModel.isMySelf
                    viewModelIsMySelf = viewModel.isMySelf;
                }
                updateRegistration(1, viewModelIsMySelf);

                boolean viewModelIsMySelfGet = false;
                if (viewModelIsMySelf != null) {
                    // read viewModel.isMySelf.get()
                    viewModelIsMySelfGet = viewModelIsMySelf.get();
                }
                dirtyFlags |= viewModelIsMySelfGet ? 0x200000000L : 0x100000000L;
                // the edit button is only shown on the user's own profile
                editVisibility = viewModelIsMySelfGet ? View.VISIBLE : View.GONE;
            }
            // 0xcc covers a full invalidate, the model, the list and isThirdEmpty; 0xc4 drops the
            // list bit. A missing isThirdEmpty field again counts as a filled seat.
            if ((dirtyFlags & 0xccL) != 0) {
                ObservableBoolean viewModelIsThirdEmpty = null;
                if (viewModel != null) {
                    // read viewModel.isThirdEmpty
                    viewModelIsThirdEmpty = viewModel.isThirdEmpty;
                }
                updateRegistration(2, viewModelIsThirdEmpty);

                boolean viewModelIsThirdEmptyGet = false;
                if (viewModelIsThirdEmpty != null) {
                    // read viewModel.isThirdEmpty.get()
                    viewModelIsThirdEmptyGet = viewModelIsThirdEmpty.get();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    dirtyFlags |= viewModelIsThirdEmptyGet ? 0x80000L : 0x40000L;
                }
                thirdPresent = !viewModelIsThirdEmptyGet;
                // A filled third seat sets 0x800000 (portrait from index 2) and 0x8000 (text from
                // index 2). An empty one sets 0x4000 and 0x400000.
                if ((dirtyFlags & 0xccL) != 0) {
                    if (thirdPresent) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    dirtyFlags |= thirdPresent ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    // The frame and the avatar are VISIBLE only when the seat is filled, and the
                    // badge only when it is empty.
                    thirdSeatVisibility = thirdPresent ? View.VISIBLE : View.GONE;
                    thirdEmptyVisibility = viewModelIsThirdEmptyGet ? View.VISIBLE : View.GONE;
                }
            }
            // 0xd8 covers a full invalidate, the model, the list and isFirstEmpty; 0xd0 drops the
            // list bit. A missing isFirstEmpty field counts as a filled seat.
            if ((dirtyFlags & 0xd8L) != 0) {
                ObservableBoolean viewModelIsFirstEmpty = null;
                if (viewModel != null) {
                    // read viewModel.isFirstEmpty
                    viewModelIsFirstEmpty = viewModel.isFirstEmpty;
                }
                updateRegistration(4, viewModelIsFirstEmpty);

                boolean viewModelIsFirstEmptyGet = false;
                if (viewModelIsFirstEmpty != null) {
                    // read viewModel.isFirstEmpty.get()
                    viewModelIsFirstEmptyGet = viewModelIsFirstEmpty.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= viewModelIsFirstEmptyGet ? 0x20000000L : 0x10000000L;
                }
                // The first badge follows the same rule as the second: VISIBLE when the seat is
                // empty, GONE when it is filled.
                firstEmptyVisibility = ((dirtyFlags & 0xd0L) != 0 && !viewModelIsFirstEmptyGet) ? View.GONE : View.VISIBLE;
                firstPresent = !viewModelIsFirstEmptyGet;
                // A filled first seat sets 0x800 (portrait from index 0) and 0x20000 (text from
                // index 0). An empty one sets 0x400 and 0x10000.
                if ((dirtyFlags & 0xd8L) != 0) {
                    if (firstPresent) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= firstPresent ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    firstSeatVisibility = firstPresent ? View.VISIBLE : View.GONE;
                }
            }
        }

        String firstUserLogo = null;
        String firstUserNick = null;
        String secondUserNick = null;
        String secondUserLogo = null;
        String thirdUserNick = null;
        String thirdUserLogo = null;
        // 0x2828a00 is the union of the filled-seat bits, so the list is read and registered only
        // when at least one seat is filled. Seat n is filled only when the list holds n entries
        // (TitledViewModel.updateTitleSeatIndex). Null entries give null text or portrait.
        if ((dirtyFlags & 0x2828a00L) != 0) {
            ObservableList<YypNoble.TitleUser> viewModelTitleUsers = null;
            if (viewModel != null) {
                // read viewModel.mTitleUsers
                viewModelTitleUsers = viewModel.mTitleUsers;
            }
            // Slot 3 follows the current model's list, so changes to that list reach
            // onChangeViewModelTitleUsers.
            updateRegistration(3, viewModelTitleUsers);

            // Entry 1 supplies the second seat's text (0x2000000) and portrait (0x200).
            if ((dirtyFlags & 0x2000200L) != 0) {
                YypNoble.TitleUser secondUser = null;
                if (viewModelTitleUsers != null) {
                    // read viewModel.mTitleUsers.get(1)
                    secondUser = viewModelTitleUsers.get(1);
                }
                if ((dirtyFlags & 0x2000000L) != 0 && secondUser != null) {
                    secondUserNick = secondUser.getTNick();
                }
                if ((dirtyFlags & 0x200L) != 0 && secondUser != null) {
                    secondUserLogo = secondUser.getTLogo();
                }
            }
            // The first seat tests only its portrait bit 0x800, which is always set together with
            // its text bit 0x20000, and reads both name and portrait.
            if ((dirtyFlags & 0x800L) != 0) {
                YypNoble.TitleUser firstUser = null;
                if (viewModelTitleUsers != null) {
                    // read viewModel.mTitleUsers.get(0)
                    firstUser = viewModelTitleUsers.get(0);
                }
                if (firstUser != null) {
                    firstUserLogo = firstUser.getTLogo();
                    firstUserNick = firstUser.getTNick();
                }
            }
            // Entry 2 supplies the third seat's text (0x8000) and portrait (0x800000).
            if ((dirtyFlags & 0x808000L) != 0) {
                YypNoble.TitleUser thirdUser = null;
                if (viewModelTitleUsers != null) {
                    // read viewModel.mTitleUsers.get(2)
                    thirdUser = viewModelTitleUsers.get(2);
                }
                if ((dirtyFlags & 0x8000L) != 0 && thirdUser != null) {
                    thirdUserNick = thirdUser.getTNick();
                }
                if ((dirtyFlags & 0x800000L) != 0 && thirdUser != null) {
                    thirdUserLogo = thirdUser.getTLogo();
                }
            }
        }

        String viewModelDefaultTitle = null;
        // 0x1014000 is the union of the three empty-seat text bits (0x10000, 0x1000000, 0x4000),
        // so the default title is fetched only when at least one seat is empty. Example:
        // isThirdEmpty turns false and sets 0x4. Masks 0xcc and 0xc4 match, so 0x8000 and 0x800000
        // are added and the list is read at index 2. No empty-seat bit is set, so this read is
        // skipped, and the third seat gets the third user's nickname and portrait.
        if ((dirtyFlags & 0x1014000L) != 0 && viewModel != null) {
            // read viewModel.getDefaultTitle()
            viewModelDefaultTitle = viewModel.getDefaultTitle();
        }

        long secondSeatFlags = dirtyFlags & 0xc9L;
        String secondSeatLogo = null;
        String secondSeatText = null;
        if (secondSeatFlags != 0) {
            // An empty seat gets a null portrait and the default title as its text.
            secondSeatLogo = secondPresent ? secondUserLogo : null;
            secondSeatText = secondPresent ? secondUserNick : viewModelDefaultTitle;
        }
        long firstSeatFlags = dirtyFlags & 0xd8L;
        String firstSeatLogo = null;
        String firstSeatText = null;
        // For example, with only the first seat filled, seat 1 shows the first user's portrait and
        // nickname, and seats 2 and 3 show the default title.
        if (firstSeatFlags != 0) {
            firstSeatLogo = firstPresent ? firstUserLogo : null;
            firstSeatText = firstPresent ? firstUserNick : viewModelDefaultTitle;
        }
        long thirdSeatFlags = dirtyFlags & 0xccL;
        String thirdSeatLogo = null;
        String thirdSeatText = null;
        if (thirdSeatFlags != 0) {
            thirdSeatText = thirdPresent ? thirdUserNick : viewModelDefaultTitle;
            thirdSeatLogo = thirdPresent ? thirdUserLogo : null;
        }

        // Visibility is applied only when that seat's empty flag, the model or a full invalidate
        // changed.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.firstSeatFrame.setVisibility(firstSeatVisibility);
            this.firstAvatar.setVisibility(firstSeatVisibility);
            this.firstBadge.setVisibility(firstEmptyVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.secondSeatFrame.setVisibility(secondSeatVisibility);
            this.secondAvatar.setVisibility(secondSeatVisibility);
            this.secondBadge.setVisibility(secondEmptyVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.thirdSeatFrame.setVisibility(thirdSeatVisibility);
            this.thirdAvatar.setVisibility(thirdSeatVisibility);
            this.thirdBadge.setVisibility(thirdEmptyVisibility);
        }
        if (firstSeatFlags != 0) {
            // Portrait and text are applied again whenever the seat's block ran, including when
            // only the list changed.
            TitledView.loadUserPortrait(this.firstAvatar, firstSeatLogo);
            TextViewBindingAdapter.setText(this.firstNickName, firstSeatText);
        }
        if (secondSeatFlags != 0) {
            TitledView.loadUserPortrait(this.secondAvatar, secondSeatLogo);
            TextViewBindingAdapter.setText(this.secondNickName, secondSeatText);
        }
        if (thirdSeatFlags != 0) {
            TitledView.loadUserPortrait(this.thirdAvatar, thirdSeatLogo);
            TextViewBindingAdapter.setText(this.thirdNickName, thirdSeatText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // A missing isMySelf field leaves the button GONE.
            this.editButton.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The edit button's listener is attached only on a full invalidate, since mCallback
            // never changes.
            this.editButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId , View view) {
        TitledView titledView = mTitledView;
        // titledView != null
        boolean hasTitledView = (titledView) != (null);
        // Without a bound TitledView the click is ignored.
        if (hasTitledView) {
            titledView.onEditClicked();
        }
    }
}
