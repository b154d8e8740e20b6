/*
 * Connects a 47-view user profile dialog layout to two variables: a UserInfoViewModel that holds
 * observable fields, and a UserInfoDialog that receives actions. Each observable the layout reads
 * is registered under a local field id from 0 to 28. A change to one of them sets the bit 1 << id
 * in mDirtyFlags and schedules a rebind. executeBindings then snapshots and clears the bits, reads
 * only the values behind set bits, derives visibilities, colours and labels, and writes only to
 * views whose masks match. Click listeners are built once with numeric ids, and handleClick routes
 * each id to the view model or the dialog, both read at click time.
 */
package com.almefen.zhuiyin.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.almefen.zhuiyin.BR;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.home.me.widgets.HagoNumberTextView;
import com.yy.mobile.ui.profile.user.UserInfoFragment;
import com.yy.mobile.ui.widget.dialog.userinfo.GameNickItemViewModel;
import com.yy.mobile.ui.widget.dialog.userinfo.UserInfoDialog;
import com.yy.mobile.ui.widget.dialog.userinfo.UserInfoViewModel;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.yy.mobilevoice.common.proto.recommend.YypRecommend;
import com.garvato.business.user.UserInfo;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The binding passes itself, with an id from 1 to 14, to every ActionListener it builds, and
 * handleClick switches on those same ids. Keeping the ids in step between the constructor and
 * handleClick is what ties each view to its action.
 */
public class DialogUserInfoBindingImpl extends DialogUserInfoBinding implements com.almefen.zhuiyin.callback.ActionListener.ClickCallback {

    /**
     * Null because the layout merges no included layouts into the bindings array that mapBindings
     * fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by a binding tag. Each gets a fixed slot from 36 to
     * 46 in the 47-entry bindings array, and the constructor reads those slots by the same
     * indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_user_nick, 36);
        sViewsWithIds.put(R.id.rl_medal_list_view, 37);
        sViewsWithIds.put(R.id.ll_user_info, 38);
        sViewsWithIds.put(R.id.userWealthMedal, 39);
        sViewsWithIds.put(R.id.userStarShineMedal, 40);
        sViewsWithIds.put(R.id.title_view, 41);
        sViewsWithIds.put(R.id.game_text, 42);
        sViewsWithIds.put(R.id.bottom_view, 43);
        sViewsWithIds.put(R.id.heart_line, 44);
        sViewsWithIds.put(R.id.heart_icon, 45);
        sViewsWithIds.put(R.id.svga_card_float_screen, 46);
    }
    /**
     * Views that only this class writes to are kept as private fields taken from fixed slots of
     * the bindings array. Slot 0 is the root frame. The other views are handed to the superclass
     * constructor.
     */
    @NonNull
    private final FrameLayout frameRoot;
    @NonNull
    private final TextView wealthLevelText;
    @NonNull
    private final HagoNumberTextView wealthScoreText;
    @NonNull
    private final View wealthBackground;
    @NonNull
    private final TextView starShineLevelText;
    @NonNull
    private final HagoNumberTextView starShineScoreText;
    @NonNull
    private final View dividerView;
    @NonNull
    private final View friendDivider;
    @NonNull
    private final TextView sendGiftText;
    @NonNull
    private final View giftSpacer;
    @NonNull
    private final LinearLayout giftLayout;
    @NonNull
    private final Button sendGiftButton;
    @NonNull
    private final LinearLayout recordGiftLayout;
    @NonNull
    private final Button recordGiftButton;
    @NonNull
    private final View recordGiftDivider;
    @NonNull
    private final TextView toMyInfoText;
    @NonNull
    private final View nickDivider;
    @NonNull
    private final TextView nickText2;
    @NonNull
    private final View backgroundView;
    /**
     * One listener per clickable view. Each is created in the constructor and attached only during
     * a rebind that carries the full-invalidate bit 0x40000000, so it is set on its view once and
     * never swapped.
     */
    @Nullable
    private final android.view.View.OnClickListener sendGiftListener;
    @Nullable
    private final android.view.View.OnClickListener recordGiftListener;
    @Nullable
    private final android.view.View.OnClickListener userValueTagListener;
    @Nullable
    private final android.view.View.OnClickListener followListener;
    @Nullable
    private final android.view.View.OnClickListener navStrangerChatListener;
    @Nullable
    private final android.view.View.OnClickListener starShineJumpListener;
    @Nullable
    private final android.view.View.OnClickListener reportListener;
    @Nullable
    private final android.view.View.OnClickListener addFriendListener;
    @Nullable
    private final android.view.View.OnClickListener toMyInfoListener;
    /**
     * The heart icon (id 13) and the heart line (id 12) both end in the view model's onHeartClick,
     * so the two views act as one target.
     */
    @Nullable
    private final android.view.View.OnClickListener heartIconListener;
    @Nullable
    private final android.view.View.OnClickListener heartLineListener;
    @Nullable
    private final android.view.View.OnClickListener wealthJumpListener;
    @Nullable
    private final android.view.View.OnClickListener portraitListener;
    @Nullable
    private final android.view.View.OnClickListener downFromMicListener;

    // pending rebind bits; the second word carries the bits that do not fit into the first
    private long mDirtyFlags = -1L;
    /**
     * Both words start as all ones, but the constructor ends with invalidateAll, which replaces
     * them with the single bit 0x40000000 and zero. mDirtyFlags2 is written only there and in
     * executeBindings. Within a pass, executeBindings uses its local copy as scratch bits that
     * record which branch a derived condition took.
     */
    private long mDirtyFlags2 = -1L;
    /**
     * mapBindings walks the inflated root and fills 47 slots (indexes 0 to 46). It places tagged
     * views by their binding index and id-only views by the sViewsWithIds table, then hands the
     * array to the private constructor.
     */
    public DialogUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private DialogUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 29 passed to the superclass is the number of observable slots. It matches the local
        // field ids 0 to 28 that onFieldChange dispatches on and that updateRegistration uses.
        super(bindingComponent, root, 29
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ListView) bindings[16]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[45]
            , (android.view.View) bindings[44]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[36]
            , (com.yy.mobile.ui.widget.HorizontalRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (com.yy.mobile.image.CircleImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[46]
            , (com.yy.mobile.ui.profile.user.TitledView) bindings[41]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (com.yy.mobile.ui.profile.user.UserHeadView) bindings[35]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Bound views carry layout tags only so that mapBindings can find them. Clearing each one
        // leaves View.getTag free for other code once the views are resolved.
        this.titleText.setTag(null);
        this.itemList.setTag(null);
        this.headerLayout.setTag(null);
        this.moreButton.setTag(null);
        this.shareButton.setTag(null);
        this.giftButton.setTag(null);
        this.tagsLayout.setTag(null);
        // Slot 0 is the root frame of the dialog layout. Like every other resolved view, its
        // locating tag is cleared right after the cast.
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.wealthLevelText = (android.widget.TextView) bindings[10];
        this.wealthLevelText.setTag(null);
        this.wealthScoreText = (com.yy.mobile.ui.home.me.widgets.HagoNumberTextView) bindings[11];
        this.wealthScoreText.setTag(null);
        this.wealthBackground = (android.view.View) bindings[13];
        this.wealthBackground.setTag(null);
        this.starShineLevelText = (android.widget.TextView) bindings[14];
        this.starShineLevelText.setTag(null);
        this.starShineScoreText = (com.yy.mobile.ui.home.me.widgets.HagoNumberTextView) bindings[15];
        this.starShineScoreText.setTag(null);
        this.dividerView = (android.view.View) bindings[18];
        this.dividerView.setTag(null);
        this.friendDivider = (android.view.View) bindings[20];
        this.friendDivider.setTag(null);
        this.sendGiftText = (android.widget.TextView) bindings[21];
        this.sendGiftText.setTag(null);
        this.giftSpacer = (android.view.View) bindings[22];
        this.giftSpacer.setTag(null);
        this.giftLayout = (android.widget.LinearLayout) bindings[23];
        this.giftLayout.setTag(null);
        this.sendGiftButton = (android.widget.Button) bindings[24];
        this.sendGiftButton.setTag(null);
        this.recordGiftLayout = (android.widget.LinearLayout) bindings[25];
        this.recordGiftLayout.setTag(null);
        this.recordGiftButton = (android.widget.Button) bindings[26];
        this.recordGiftButton.setTag(null);
        this.recordGiftDivider = (android.view.View) bindings[27];
        this.recordGiftDivider.setTag(null);
        this.toMyInfoText = (android.widget.TextView) bindings[28];
        this.toMyInfoText.setTag(null);
        this.nickDivider = (android.view.View) bindings[29];
        this.nickDivider.setTag(null);
        this.nickText2 = (android.widget.TextView) bindings[30];
        this.nickText2.setTag(null);
        this.backgroundView = (android.view.View) bindings[9];
        this.backgroundView.setTag(null);
        this.medalList.setTag(null);
        this.followText.setTag(null);
        this.avatarImage.setTag(null);
        this.coverLayout.setTag(null);
        this.idText.setTag(null);
        this.levelText.setTag(null);
        this.nickText.setTag(null);
        this.userHead.setTag(null);
        this.signText.setTag(null);
        this.footerLayout.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        sendGiftListener = new com.almefen.zhuiyin.callback.ActionListener(this, 7);
        recordGiftListener = new com.almefen.zhuiyin.callback.ActionListener(this, 8);
        userValueTagListener = new com.almefen.zhuiyin.callback.ActionListener(this, 1);
        followListener = new com.almefen.zhuiyin.callback.ActionListener(this, 5);
        navStrangerChatListener = new com.almefen.zhuiyin.callback.ActionListener(this, 6);
        starShineJumpListener = new com.almefen.zhuiyin.callback.ActionListener(this, 3);
        reportListener = new com.almefen.zhuiyin.callback.ActionListener(this, 11);
        addFriendListener = new com.almefen.zhuiyin.callback.ActionListener(this, 4);
        toMyInfoListener = new com.almefen.zhuiyin.callback.ActionListener(this, 9);
        heartIconListener = new com.almefen.zhuiyin.callback.ActionListener(this, 13);
        heartLineListener = new com.almefen.zhuiyin.callback.ActionListener(this, 12);
        wealthJumpListener = new com.almefen.zhuiyin.callback.ActionListener(this, 2);
        portraitListener = new com.almefen.zhuiyin.callback.ActionListener(this, 14);
        downFromMicListener = new com.almefen.zhuiyin.callback.ActionListener(this, 10);
        // Forces the first full pass over every value and view, including listener attachment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
                mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setDialog((com.yy.mobile.ui.widget.dialog.userinfo.UserInfoDialog) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.yy.mobile.ui.widget.dialog.userinfo.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.yy.mobile.ui.widget.dialog.userinfo.UserInfoDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.yy.mobile.ui.widget.dialog.userinfo.UserInfoViewModel ViewModel) {
        updateRegistration(28, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStarShineBgChanged((androidx.databinding.ObservableField<android.graphics.drawable.GradientDrawable>) object, fieldId);
            case 1 :
                return onHeartUserChanged((androidx.databinding.ObservableField<com.garvato.business.user.UserInfo>) object, fieldId);
            case 2 :
                return onUserValueTagChanged((androidx.databinding.ObservableField<com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag>) object, fieldId);
            case 3 :
                return onWealthBgChanged((androidx.databinding.ObservableField<android.graphics.drawable.GradientDrawable>) object, fieldId);
            case 4 :
                return onIsSignAnchorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onWealthScoreChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onUserScoreChanged((androidx.databinding.ObservableField<com.yy.mobilevoice.common.proto.noble.YypNoble.PbGetUserScoreResp>) object, fieldId);
            case 7 :
                return onShowSendGiftChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onIsOnMicChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onUserNickChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onStarShineColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onHasHeartUserChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onUserContributionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onUserFansCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onWealthColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onGameNickListChanged((androidx.databinding.ObservableList<com.yy.mobile.ui.widget.dialog.userinfo.GameNickItemViewModel>) object, fieldId);
            case 16 :
                return onCurrentGenderChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onBtnNormalColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onStarShineScoreChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onIsFollowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onIsMemberChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onUserMedalListChanged((androidx.databinding.ObservableList<com.yy.mobile.ui.widget.dialog.userinfo.UserMedalViewModel>) object, fieldId);
            case 22 :
                return onHasMedalChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onIsFriendChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onHeartUserValueChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onShowValueTagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onIsMySelfChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onBtnHeightLightColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 28 :
                return onViewModelChanged((com.yy.mobile.ui.widget.dialog.userinfo.UserInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onStarShineBgChanged(androidx.databinding.ObservableField<android.graphics.drawable.GradientDrawable> ViewModelStarShineBg, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set and notifyChange send)
        // marks the bit. A notification naming one specific property id returns false and causes
        // no rebind. Every handler below follows this same rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads to a re-read of the heart user, whose UserInfo is then passed to
     * loadUserPortrait for avatarImage.
     */
    private boolean onHeartUserChanged(androidx.databinding.ObservableField<com.garvato.business.user.UserInfo> ViewModelHeartUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserValueTagChanged(androidx.databinding.ObservableField<com.yy.mobilevoice.common.proto.recommend.YypRecommend.ValuableTag> ViewModelUserValueTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onWealthBgChanged(androidx.databinding.ObservableField<android.graphics.drawable.GradientDrawable> ViewModelWealthBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsSignAnchorChanged(androidx.databinding.ObservableBoolean ViewStyleIsSignAnchor, int fieldId) {
        // A ViewStyle flag. Bit 0x10 re-reads it and shows or hides recordGiftLayout together with
        // recordGiftDivider.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onWealthScoreChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelWealthScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes both "LV" level texts. Because 0x40 is also in mask 0x54000040, it
     * re-derives the star-shine, wealth and tags visibilities that depend on the scores.
     */
    private boolean onUserScoreChanged(androidx.databinding.ObservableField<com.yy.mobilevoice.common.proto.noble.YypNoble.PbGetUserScoreResp> ViewModelUserScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowSendGiftChanged(androidx.databinding.ObservableBoolean ViewModelShowSendGift, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is in the isMySelf mask 0x54080140, so an on-mic change re-reads isMySelf. The
     * on-mic flag itself is read only later, and only when the user is the current user, to decide
     * the visibility of nickText2 and nickDivider.
     */
    private boolean onIsOnMicChanged(androidx.databinding.ObservableBoolean ViewStyleIsOnMic, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserNickChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelUserNick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onStarShineColorChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStarShineColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the visibility of headerLayout and avatarImage and the right margin of
     * userHead.
     */
    private boolean onHasHeartUserChanged(androidx.databinding.ObservableBoolean ViewStyleHasHeartUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserContributionChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelUserContribution, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserFansCountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelUserFansCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onWealthColorChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelWealthColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onGameNickListChanged(androidx.databinding.ObservableList<com.yy.mobile.ui.widget.dialog.userinfo.GameNickItemViewModel> ViewModelGameNickList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 leads to the gender int being passed to UserInfoFragment.setImageDrawable for
     * shareButton.
     */
    private boolean onCurrentGenderChanged(androidx.databinding.ObservableInt ViewModelCurrentGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBtnNormalColorChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBtnNormalColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onStarShineScoreChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelStarShineScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsFollowChanged(androidx.databinding.ObservableBoolean ViewStyleIsFollow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsMemberChanged(androidx.databinding.ObservableBoolean ViewStyleIsMember, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserMedalListChanged(androidx.databinding.ObservableList<com.yy.mobile.ui.widget.dialog.userinfo.UserMedalViewModel> ViewModelUserMedalList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasMedalChanged(androidx.databinding.ObservableBoolean ViewModelHasMedal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 reaches three derived results: the friend button colour (mask 0x58820000), the
     * friendDivider visibility (0x50800000) and the sendGiftText visibility (0x54800000).
     */
    private boolean onIsFriendChanged(androidx.databinding.ObservableBoolean ViewStyleIsFriend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeartUserValueChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelHeartUserValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowValueTagChanged(androidx.databinding.ObservableBoolean ViewModelShowValueTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 is in most derived masks (0x54...). It decides moreButton, toMyInfoText, the
     * score panels, the follow button and the down-from-mic views.
     */
    private boolean onIsMySelfChanged(androidx.databinding.ObservableBoolean ViewStyleIsMySelf, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 appears only in the masks tied to the friend button colour, so changing the
     * highlight colour touches no other view.
     */
    private boolean onBtnHeightLightColorChanged(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBtnHeightLightColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.yy.mobile.ui.widget.dialog.userinfo.UserInfoViewModel ViewModel, int fieldId) {
        // A notifyChange on the view model itself marks bit 28, the same bit setViewModel uses.
        // Every field is then re-read, which also catches fields replaced by new observable
        // instances.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Copying and clearing under the lock means any change arriving mid-pass sets fresh bits
        // and schedules another pass, instead of being lost when the snapshot is cleared at the
        // end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // The variables are read once so that a concurrent setDialog or setViewModel cannot mix
        // two models within one pass.
        UserInfoDialog dialog = mDialog;
        UserInfoViewModel viewModel = mViewModel;
        YypNoble.PbGetUserScoreResp userScore;
        Integer btnNormalColor;
        boolean isFollowValue;
        boolean notFriend;
        boolean isFriendValue;
        int friendDividerVisibility;
        GradientDrawable starShineBg;
        UserInfo heartUser;
        GradientDrawable wealthBg;
        String wealthScore;
        String starShineLevel;
        String userNick;
        int starShineColor;
        String userContribution;
        String userFansCount;
        int wealthColor;
        int currentGender;
        int btnNormalColorValue;
        String starShineScore;
        int medalListVisibility;
        String heartUserValue;
        int headMarginRight;
        String followLabel;
        int memberVisibility;
        int titleTextVisibility;
        boolean isMySelfValue;
        int heartVisibility;
        int moreButtonVisibility;
        int toMyInfoVisibility;
        ObservableList userMedalViewModels;
        ItemBinding gameNickItemView;
        ItemBinding medalItemView;
        UserInfoViewModel.ViewStyle viewStyle;
        ObservableList<GameNickItemViewModel> gameNickViewModels;
        String wealthLevel;
        ObservableBoolean viewStyleIsMySelf;
        YypRecommend.ValuableTag userValueTag;
        ObservableField<Integer> viewModelBtnNormalColor;
        int valueTagVisibility;
        ObservableBoolean viewStyleIsFollow;
        ObservableField<YypNoble.PbGetUserScoreResp> viewModelUserScore;
        int sendGiftVisibility;
        int signAnchorVisibility;

        // Bits 0 to 28 and bit 30, which excludes the dialog bit 29. When only the dialog changed,
        // every local takes its default and no view write below matches.
        if ((dirtyFlags & 0x5fffffffL) != 0L) {
            if ((dirtyFlags & 0x50200000L) != 0L) {
                if (viewModel != null) {
                    medalItemView = viewModel.medalItemView;
                    userMedalViewModels = viewModel.mUserMedalViewModels;
                } else {
                    medalItemView = null;
                    userMedalViewModels = null;
                }
                // Registering a null list clears slot 21, so a model without medals leaves no
                // stale listener on the old list.
                updateRegistration(21, userMedalViewModels);
            } else {
                medalItemView = null;
                userMedalViewModels = null;
            }
            if ((dirtyFlags & 0x50000001L) != 0L) {
                ObservableField<GradientDrawable> viewModelStarShineBg = viewModel != null ? viewModel.mStarShineBg : null;
                updateRegistration(0, viewModelStarShineBg);
                starShineBg = viewModelStarShineBg != null ? viewModelStarShineBg.get() : null;
            } else {
                starShineBg = null;
            }
            if ((dirtyFlags & 0x50000002L) != 0L) {
                ObservableField<UserInfo> viewModelHeartUser = viewModel != null ? viewModel.heartUser : null;
                updateRegistration(1, viewModelHeartUser);
                heartUser = viewModelHeartUser != null ? viewModelHeartUser.get() : null;
            } else {
                heartUser = null;
            }
            if ((dirtyFlags & 0x50000004L) != 0L) {
                ObservableField<YypRecommend.ValuableTag> viewModelUserValueTag = viewModel != null ? viewModel.mUserValueTag : null;
                updateRegistration(2, viewModelUserValueTag);
                userValueTag = viewModelUserValueTag != null ? viewModelUserValueTag.get() : null;
            } else {
                userValueTag = null;
            }
            if ((dirtyFlags & 0x50000008L) != 0L) {
                ObservableField<GradientDrawable> viewModelWealthBg = viewModel != null ? viewModel.mWealthBg : null;
                updateRegistration(3, viewModelWealthBg);
                wealthBg = viewModelWealthBg != null ? viewModelWealthBg.get() : null;
            } else {
                wealthBg = null;
            }
            if ((dirtyFlags & 0x50000020L) != 0L) {
                ObservableField<String> viewModelWealthScore = viewModel != null ? viewModel.mWealthScore : null;
                updateRegistration(5, viewModelWealthScore);
                wealthScore = viewModelWealthScore != null ? viewModelWealthScore.get() : null;
            } else {
                wealthScore = null;
            }
            // A null score response yields level 0 for both, so the texts read "LV0". For example,
            // a wealth level of 12 gives "LV12".
            if ((dirtyFlags & 0x50000040L) != 0L) {
                viewModelUserScore = viewModel != null ? viewModel.mUserScore : null;
                updateRegistration(6, viewModelUserScore);
                userScore = viewModelUserScore != null ? viewModelUserScore.get() : null;
                int wealthLevelValue;
                int starShineLevelValue;
                if (userScore != null) {
                    wealthLevelValue = userScore.getWealthLevel();
                    starShineLevelValue = userScore.getStarShineLevel();
                } else {
                    starShineLevelValue = 0;
                    wealthLevelValue = 0;
                }
                wealthLevel = "LV" + wealthLevelValue;
                starShineLevel = "LV" + starShineLevelValue;
            } else {
                starShineLevel = null;
                wealthLevel = null;
                viewModelUserScore = null;
                userScore = null;
            }
            if ((dirtyFlags & 0x50000080L) != 0L) {
                ObservableBoolean viewModelShowSendGift = viewModel != null ? viewModel.mShowSendGift : null;
                updateRegistration(7, viewModelShowSendGift);
                boolean showSendGift = viewModelShowSendGift != null ? viewModelShowSendGift.get() : false;
                dirtyFlags2 |= showSendGift ? 64L : 32L;
                sendGiftVisibility = showSendGift ? View.VISIBLE : View.GONE;
            } else {
                sendGiftVisibility = 0;
            }
            if ((dirtyFlags & 0x50000200L) != 0L) {
                ObservableField<String> viewModelUserNick = viewModel != null ? viewModel.userNick : null;
                updateRegistration(9, viewModelUserNick);
                userNick = viewModelUserNick != null ? viewModelUserNick.get() : null;
            } else {
                userNick = null;
            }
            if ((dirtyFlags & 0x50000400L) != 0L) {
                ObservableField<Integer> viewModelStarShineColor = viewModel != null ? viewModel.mStarShineColor : null;
                updateRegistration(10, viewModelStarShineColor);
                // safeUnbox turns a null Integer into 0. An unset colour therefore reaches
                // setTextColor as 0 instead of throwing.
                starShineColor = ViewDataBinding.safeUnbox(viewModelStarShineColor != null ? viewModelStarShineColor.get() : null);
            } else {
                starShineColor = 0;
            }
            if ((dirtyFlags & 0x50001000L) != 0L) {
                ObservableField<String> viewModelUserContribution = viewModel != null ? viewModel.userContribution : null;
                updateRegistration(12, viewModelUserContribution);
                userContribution = viewModelUserContribution != null ? viewModelUserContribution.get() : null;
            } else {
                userContribution = null;
            }
            if ((dirtyFlags & 0x50002000L) != 0L) {
                ObservableField<String> viewModelUserFansCount = viewModel != null ? viewModel.userFansCount : null;
                updateRegistration(13, viewModelUserFansCount);
                userFansCount = viewModelUserFansCount != null ? viewModelUserFansCount.get() : null;
            } else {
                userFansCount = null;
            }
            if ((dirtyFlags & 0x50004000L) != 0L) {
                ObservableField<Integer> viewModelWealthColor = viewModel != null ? viewModel.mWealthColor : null;
                updateRegistration(14, viewModelWealthColor);
                wealthColor = ViewDataBinding.safeUnbox(viewModelWealthColor != null ? viewModelWealthColor.get() : null);
            } else {
                wealthColor = 0;
            }
            // The game nickname list and its item layout are read together, because the adapter
            // call below needs both and runs under the same mask.
            if ((dirtyFlags & 0x50008000L) != 0L) {
                if (viewModel != null) {
                    gameNickViewModels = viewModel.gameNickViewModel;
                    gameNickItemView = viewModel.gameNickItemView;
                } else {
                    gameNickViewModels = null;
                    gameNickItemView = null;
                }
                updateRegistration(15, gameNickViewModels);
            } else {
                gameNickViewModels = null;
                gameNickItemView = null;
            }
            if ((dirtyFlags & 0x50010000L) != 0L) {
                ObservableInt viewModelCurrentGender = viewModel != null ? viewModel.mCurrentGender : null;
                updateRegistration(16, viewModelCurrentGender);
                currentGender = viewModelCurrentGender != null ? viewModelCurrentGender.get() : 0;
            } else {
                currentGender = 0;
            }
            if ((dirtyFlags & 0x50020000L) != 0L) {
                viewModelBtnNormalColor = viewModel != null ? viewModel.mBtnNormalColor : null;
                updateRegistration(17, viewModelBtnNormalColor);
                btnNormalColor = viewModelBtnNormalColor != null ? viewModelBtnNormalColor.get() : null;
                btnNormalColorValue = ViewDataBinding.safeUnbox(btnNormalColor);
            } else {
                btnNormalColor = null;
                viewModelBtnNormalColor = null;
                btnNormalColorValue = 0;
            }
            if ((dirtyFlags & 0x50040000L) != 0L) {
                ObservableField<String> viewModelStarShineScore = viewModel != null ? viewModel.mStarShineScore : null;
                updateRegistration(18, viewModelStarShineScore);
                starShineScore = viewModelStarShineScore != null ? viewModelStarShineScore.get() : null;
            } else {
                starShineScore = null;
            }
            // The medal list is VISIBLE only when hasMedal is true. A missing model or field
            // counts as false and gives GONE.
            if ((dirtyFlags & 0x50400000L) != 0L) {
                ObservableBoolean viewModelHasMedal = viewModel != null ? viewModel.hasMedal : null;
                updateRegistration(22, viewModelHasMedal);
                boolean hasMedal = ViewDataBinding.safeUnbox(viewModelHasMedal != null ? viewModelHasMedal.get() : false);
                dirtyFlags |= hasMedal ? 4398046511104L : 2199023255552L;
                medalListVisibility = hasMedal ? View.VISIBLE : View.GONE;
            } else {
                medalListVisibility = 0;
            }
            if ((dirtyFlags & 0x51000000L) != 0L) {
                ObservableField<String> viewModelHeartUserValue = viewModel != null ? viewModel.heartUserValue : null;
                updateRegistration(24, viewModelHeartUserValue);
                heartUserValue = viewModelHeartUserValue != null ? viewModelHeartUserValue.get() : null;
            } else {
                heartUserValue = null;
            }
            if ((dirtyFlags & 0x52000000L) != 0L) {
                ObservableBoolean viewModelShowValueTag = viewModel != null ? viewModel.mShowValueTag : null;
                updateRegistration(25, viewModelShowValueTag);
                boolean showValueTag = viewModelShowValueTag != null ? viewModelShowValueTag.get() : false;
                dirtyFlags |= showValueTag ? 1099511627776L : 549755813888L;
                valueTagVisibility = showValueTag ? View.VISIBLE : View.GONE;
            } else {
                valueTagVisibility = 0;
            }
            // Mask 0x5c9a0950 covers every ViewStyle flag, plus the inputs combined with one: user
            // score (0x40), on-mic (0x100) and the two button colours. The ViewStyle is only
            // fetched when one of these needs it.
            if ((dirtyFlags & 0x5c9a0950L) != 0L) {
                viewStyle = viewModel != null ? viewModel.mViewStyle : null;
                if ((dirtyFlags & 0x50000010L) != 0L) {
                    ObservableBoolean viewStyleIsSignAnchor = viewStyle != null ? viewStyle.isSignAnchor : null;
                    updateRegistration(4, viewStyleIsSignAnchor);
                    boolean isSignAnchor = viewStyleIsSignAnchor != null ? viewStyleIsSignAnchor.get() : false;
                    dirtyFlags |= isSignAnchor ? 1152921504606846976L : 576460752303423488L;
                    signAnchorVisibility = isSignAnchor ? View.VISIBLE : View.GONE;
                } else {
                    signAnchorVisibility = 0;
                }
                // With a heart user, the header and avatar are VISIBLE and userHead gets a right
                // margin of -16. Without one, they are GONE and the margin is 0. Both cases are
                // written together below under mask 0x50000800.
                if ((dirtyFlags & 0x50000800L) != 0L) {
                    ObservableBoolean viewStyleHasHeartUser = viewStyle != null ? viewStyle.hasHeartUser : null;
                    updateRegistration(11, viewStyleHasHeartUser);
                    boolean hasHeartUser = viewStyleHasHeartUser != null ? viewStyleHasHeartUser.get() : false;
                    if (hasHeartUser) {
                        dirtyFlags |= 0x4000000000000000L;
                        dirtyFlags2 |= 1L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L | 0x8000000000000000L;
                    }
                    heartVisibility = hasHeartUser ? View.VISIBLE : View.GONE;
                    headMarginRight = hasHeartUser ? -16 : 0;
                } else {
                    headMarginRight = 0;
                    heartVisibility = 0;
                }
                // The follow button label is one of two fixed strings: the first when isFollow is
                // true, the second otherwise. A missing ViewStyle counts as not following.
                if ((dirtyFlags & 0x50080000L) != 0L) {
                    viewStyleIsFollow = viewStyle != null ? viewStyle.isFollow : null;
                    updateRegistration(19, viewStyleIsFollow);
                    isFollowValue = viewStyleIsFollow != null ? viewStyleIsFollow.get() : false;
                    dirtyFlags2 |= isFollowValue ? 1024L : 512L;
                    followLabel = isFollowValue ? "取消关注" : "关注";
                } else {
                    viewStyleIsFollow = null;
                    followLabel = null;
                    isFollowValue = false;
                }
                if ((dirtyFlags & 0x50100000L) != 0L) {
                    ObservableBoolean viewStyleIsMember = viewStyle != null ? viewStyle.isMember : null;
                    updateRegistration(20, viewStyleIsMember);
                    boolean isMember = viewStyleIsMember != null ? viewStyleIsMember.get() : false;
                    dirtyFlags2 |= isMember ? 4096L : 2048L;
                    memberVisibility = isMember ? View.VISIBLE : View.GONE;
                } else {
                    memberVisibility = 0;
                }
                // isFriend is read whenever a button colour, isFriend or isMySelf changes, because
                // the button colour choice and the send-text visibility both depend on it.
                if ((dirtyFlags & 0x5c820000L) != 0L) {
                    ObservableBoolean viewStyleIsFriend = viewStyle != null ? viewStyle.isFriend : null;
                    updateRegistration(23, viewStyleIsFriend);
                    isFriendValue = viewStyleIsFriend != null ? viewStyleIsFriend.get() : false;
                    // Records which colour the friend button needs. 0x100 in the second word asks
                    // for the highlight colour, 0x80 for the normal colour, and the stage after
                    // the notMySelf block fetches only that one.
                    if ((dirtyFlags & 0x58820000L) != 0L) {
                        dirtyFlags2 |= isFriendValue ? 256L : 128L;
                    }
                    if ((dirtyFlags & 0x50800000L) != 0L) {
                        dirtyFlags2 |= isFriendValue ? 262144L : 131072L;
                    }
                    // When the user is not a friend, high bit 0x400000000000000 is set. That bit
                    // tells the block after this section to load isMySelf for the send-text
                    // visibility.
                    if ((dirtyFlags & 0x54800000L) != 0L) {
                        notFriend = !isFriendValue;
                        dirtyFlags |= notFriend ? 288230376151711744L : 144115188075855872L;
                    } else {
                        notFriend = false;
                    }
                    // friendDivider is GONE for a friend and VISIBLE otherwise, and it is only
                    // written under mask 0x50800000.
                    friendDividerVisibility = ((dirtyFlags & 0x50800000L) != 0L && isFriendValue) ? View.GONE : View.VISIBLE;
                } else {
                    isFriendValue = false;
                    friendDividerVisibility = 0;
                    notFriend = false;
                }
                // isMySelf feeds the score panels (0x40), the down-from-mic views (0x100), the
                // follow button (0x80000) and the self-only buttons, so any of those bits re-reads
                // it.
                if ((dirtyFlags & 0x54080140L) != 0L) {
                    viewStyleIsMySelf = viewStyle != null ? viewStyle.isMySelf : null;
                    updateRegistration(26, viewStyleIsMySelf);
                    isMySelfValue = viewStyleIsMySelf != null ? viewStyleIsMySelf.get() : false;
                    if ((dirtyFlags & 0x54000000L) != 0L) {
                        if (isMySelfValue) {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags2 |= 0x10L | 16384L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags2 |= 8L | 8192L;
                        }
                    }
                    // When isMySelf is true, high bits 0x400000000 and 0x4000000000 are set, and
                    // 0x400000 in the second word. Otherwise 0x200000000 and 0x2000000000 are set,
                    // and 0x200000 in the second word. The score stage below tests 0x4000000000,
                    // 0x200000000 and 0x200000 to pick which scores to read.
                    if ((dirtyFlags & 0x54000040L) != 0L) {
                        if (isMySelfValue) {
                            dirtyFlags |= 0x400000000L | 0x4000000000L;
                            dirtyFlags2 |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000000L | 0x2000000000L;
                            dirtyFlags2 |= 0x200000L;
                        }
                    }
                    // When the user is not the current user, bit 0x800000000000 asks the later
                    // follow stage to reload isFollow, which may not have been read in this pass.
                    if ((dirtyFlags & 0x54080000L) != 0L) {
                        dirtyFlags |= isMySelfValue ? 0x1000000000000L : 0x800000000000L;
                    }
                    // The second-word bit 0x100000 is set only for the current user, and only then
                    // is the on-mic flag read.
                    if ((dirtyFlags & 0x54000100L) != 0L) {
                        dirtyFlags2 |= isMySelfValue ? 0x100000L : 0x80000L;
                    }
                    // For the current user, moreButton is GONE and toMyInfoText is VISIBLE. For
                    // anyone else, it is the reverse. titleText is written as GONE in both cases.
                    if ((dirtyFlags & 0x54000000L) != 0L) {
                        moreButtonVisibility = isMySelfValue ? View.GONE : View.VISIBLE;
                        toMyInfoVisibility = isMySelfValue ? View.VISIBLE : View.GONE;
                        titleTextVisibility = View.GONE;
                    } else {
                        titleTextVisibility = 0;
                        toMyInfoVisibility = 0;
                        moreButtonVisibility = 0;
                    }
                } else {
                    titleTextVisibility = 0;
                    isMySelfValue = false;
                    toMyInfoVisibility = 0;
                    moreButtonVisibility = 0;
                    viewStyleIsMySelf = null;
                }
            } else {
                viewStyle = null;
                viewStyleIsFollow = null;
                followLabel = null;
                toMyInfoVisibility = 0;
                heartVisibility = 0;
                headMarginRight = 0;
                moreButtonVisibility = 0;
                titleTextVisibility = 0;
                isMySelfValue = false;
                isFollowValue = false;
                notFriend = false;
                isFriendValue = false;
                friendDividerVisibility = 0;
                signAnchorVisibility = 0;
                memberVisibility = 0;
                viewStyleIsMySelf = null;
            }
        } else {
            // Defaults for a pass with no matching bit. Each one pairs with a view write guarded
            // by the same mask, so it is skipped along with that write.
            viewStyle = null;
            userValueTag = null;
            wealthLevel = null;
            userScore = null;
            viewStyleIsMySelf = null;
            gameNickItemView = null;
            gameNickViewModels = null;
            viewModelUserScore = null;
            medalItemView = null;
            userMedalViewModels = null;
            btnNormalColor = null;
            viewModelBtnNormalColor = null;
            viewStyleIsFollow = null;
            starShineLevel = null;
            wealthScore = null;
            starShineBg = null;
            starShineScore = null;
            wealthBg = null;
            heartUserValue = null;
            heartUser = null;
            userContribution = null;
            userFansCount = null;
            followLabel = null;
            userNick = null;
            valueTagVisibility = 0;
            toMyInfoVisibility = 0;
            heartVisibility = 0;
            headMarginRight = 0;
            moreButtonVisibility = 0;
            titleTextVisibility = 0;
            currentGender = 0;
            isMySelfValue = false;
            isFollowValue = false;
            notFriend = false;
            isFriendValue = false;
            wealthColor = 0;
            starShineColor = 0;
            friendDividerVisibility = 0;
            btnNormalColorValue = 0;
            sendGiftVisibility = 0;
            signAnchorVisibility = 0;
            medalListVisibility = 0;
            memberVisibility = 0;
        }

        boolean notMySelf;
        // Reached only when notFriend is true. isMySelf is loaded again because the block above
        // may not have run, for example when only isFriend changed, which is outside mask
        // 0x54080140. The same derived bits are then set as above.
        if ((dirtyFlags & 0x400000000000000L) != 0L) {
            if (viewStyle != null) {
                viewStyleIsMySelf = viewStyle.isMySelf;
            }
            updateRegistration(26, viewStyleIsMySelf);
            if (viewStyleIsMySelf != null) {
                isMySelfValue = viewStyleIsMySelf.get();
            }
            if ((dirtyFlags & 0x54000000L) != 0L) {
                if (isMySelfValue) {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags2 |= 0x10L | 16384L;
                } else {
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags2 |= 8L | 8192L;
                }
            }
            if ((dirtyFlags & 0x54000040L) != 0L) {
                if (isMySelfValue) {
                    dirtyFlags |= 0x400000000L | 0x4000000000L;
                    dirtyFlags2 |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000000L | 0x2000000000L;
                    dirtyFlags2 |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x54080000L) != 0L) {
                dirtyFlags |= isMySelfValue ? 0x1000000000000L : 0x800000000000L;
            }
            if ((dirtyFlags & 0x54000100L) != 0L) {
                dirtyFlags2 |= isMySelfValue ? 0x100000L : 0x80000L;
            }
            notMySelf = !isMySelfValue;
        } else {
            notMySelf = false;
        }

        Integer btnHeightLightColor;
        // Fetches the colour chosen by the isFriend branch. The normal colour is re-read because
        // its own block at mask 0x50020000 may have been skipped. The highlight colour is read
        // only here.
        if ((dirtyFlags2 & 0x180L) != 0L) {
            if ((dirtyFlags2 & 0x80L) != 0L) {
                if (viewModel != null) {
                    viewModelBtnNormalColor = viewModel.mBtnNormalColor;
                }
                updateRegistration(17, viewModelBtnNormalColor);
                if (viewModelBtnNormalColor != null) {
                    btnNormalColor = viewModelBtnNormalColor.get();
                }
            }
            if ((dirtyFlags2 & 0x100L) != 0L) {
                ObservableField<Integer> viewModelBtnHeightLightColor = viewModel != null ? viewModel.mBtnHeightLightColor : null;
                updateRegistration(27, viewModelBtnHeightLightColor);
                btnHeightLightColor = viewModelBtnHeightLightColor != null ? viewModelBtnHeightLightColor.get() : null;
            } else {
                btnHeightLightColor = null;
            }
        } else {
            btnHeightLightColor = null;
        }

        int sendGiftTextVisibility;
        // sendGiftText is VISIBLE only when the user is neither a friend nor the current user. For
        // example, with isFriend false and isMySelf false, notFriend sets 0x400000000000000, the
        // block above yields notMySelf true, and the view is VISIBLE. With isFriend true,
        // notMySelf stays false and the view is GONE.
        if ((dirtyFlags & 0x54800000L) != 0L) {
            if (!notFriend) {
                notMySelf = false;
            }
            dirtyFlags |= notMySelf ? 18014398509481984L : 9007199254740992L;
            sendGiftTextVisibility = notMySelf ? View.VISIBLE : View.GONE;
        } else {
            sendGiftTextVisibility = 0;
        }

        int friendButtonColor;
        if ((dirtyFlags & 0x58820000L) != 0L) {
            // A friend gets the highlight colour and anyone else the normal colour. A null colour
            // unboxes to 0. The value goes to both titleText and nickText.
            friendButtonColor = ViewDataBinding.safeUnbox(isFriendValue ? btnHeightLightColor : btnNormalColor);
        } else {
            friendButtonColor = 0;
        }

        boolean isOnMicValue;
        // Only for the current user, as recorded by second-word bit 0x100000. For anyone else,
        // isOnMicValue stays false without reading or registering slot 8.
        if ((dirtyFlags2 & 0x100000L) != 0L) {
            ObservableBoolean viewStyleIsOnMic = viewStyle != null ? viewStyle.isOnMic : null;
            updateRegistration(8, viewStyleIsOnMic);
            isOnMicValue = viewStyleIsOnMic != null ? viewStyleIsOnMic.get() : false;
        } else {
            isOnMicValue = false;
        }

        // Reloads isFollow when the user is not the current user, because only isMySelf may have
        // changed in this pass, and the earlier follow block under 0x50080000 would then have left
        // isFollowValue false.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            if (viewStyle != null) {
                viewStyleIsFollow = viewStyle.isFollow;
            }
            updateRegistration(19, viewStyleIsFollow);
            if (viewStyleIsFollow != null) {
                isFollowValue = viewStyleIsFollow.get();
            }
            if ((dirtyFlags & 0x50080000L) != 0L) {
                dirtyFlags2 |= isFollowValue ? 1024L : 512L;
            }
        }

        long wealthScoreValue;
        boolean hasUserScore;
        long starShineScoreValue;
        boolean hasWealthScore;
        boolean hasStarShineScore;
        // The scores are needed only for the cases marked in the isMySelf stage: 0x4000000000
        // (current user: is a score response present?), 0x200000000 (other user: star-shine score)
        // and second-word 0x200000 (other user: wealth score). The response is reloaded because
        // the 0x40 block may not have run.
        if ((dirtyFlags & 0x4200000000L) == 0L && (dirtyFlags2 & 0x200000L) == 0L) {
            hasWealthScore = false;
            wealthScoreValue = 0L;
            hasUserScore = false;
            hasStarShineScore = false;
            starShineScoreValue = 0L;
        } else {
            if (viewModel != null) {
                viewModelUserScore = viewModel.mUserScore;
            }
            updateRegistration(6, viewModelUserScore);
            if (viewModelUserScore != null) {
                userScore = viewModelUserScore.get();
            }
            if ((dirtyFlags2 & 0x200000L) != 0L) {
                wealthScoreValue = userScore != null ? userScore.getWealthScore() : 0L;
                hasWealthScore = wealthScoreValue > 0L;
                if ((dirtyFlags2 & 0x8000L) != 0L) {
                    dirtyFlags2 |= hasWealthScore ? 4L : 2L;
                }
            } else {
                hasWealthScore = false;
                wealthScoreValue = 0L;
            }
            // For the current user, hasUserScore is true whenever a response exists, whatever its
            // values. For another user, bit 0x4000000000 is clear and it stays false.
            hasUserScore = (dirtyFlags & 0x4000000000L) != 0L && userScore != null;
            if ((dirtyFlags & 0x200000000L) != 0L) {
                starShineScoreValue = userScore != null ? userScore.getStarShineScore() : 0L;
                hasStarShineScore = starShineScoreValue > 0L;
            } else {
                starShineScoreValue = 0L;
                hasStarShineScore = false;
            }
        }

        int coverVisibility;
        int footerVisibility;
        // The current user always sees both score panels: coverLayout, whose click opens star
        // shine, and footerLayout, whose click opens wealth. Another user sees each panel only
        // when that score is above 0. Second-word bit 0x8000 marks the case where the tags
        // visibility must be worked out from the scores.
        if ((dirtyFlags & 0x54000040L) != 0L) {
            boolean showStarShine = isMySelfValue || hasStarShineScore;
            if (!isMySelfValue) {
                hasUserScore = false;
            }
            boolean showWealth = isMySelfValue || hasWealthScore;
            dirtyFlags |= showStarShine ? 4503599627370496L : 2251799813685248L;
            dirtyFlags2 |= hasUserScore ? 0x10000L : 0x8000L;
            dirtyFlags |= showWealth ? 17592186044416L : 8796093022208L;
            coverVisibility = showStarShine ? View.VISIBLE : View.GONE;
            footerVisibility = showWealth ? View.VISIBLE : View.GONE;
        } else {
            coverVisibility = 0;
            footerVisibility = 0;
            hasUserScore = false;
        }

        int nickTextVisibility;
        int dividerVisibility;
        // The follow button is hidden for the current user, by treating them as already followed,
        // and for a user already followed. dividerView is always written as GONE here.
        if ((dirtyFlags & 0x54080000L) != 0L) {
            if (isMySelfValue) {
                isFollowValue = true;
            }
            if (isFollowValue) {
                dirtyFlags |= 0x1000000000L | 70368744177664L;
            } else {
                dirtyFlags |= 0x800000000L | 35184372088832L;
            }
            nickTextVisibility = isFollowValue ? View.GONE : View.VISIBLE;
            dividerVisibility = View.GONE;
        } else {
            dividerVisibility = 0;
            nickTextVisibility = 0;
        }

        int downFromMicVisibility;
        // The down-from-mic views show only when the user is the current user and is on the mic.
        // For anyone else, isOnMicValue is forced to false.
        if ((dirtyFlags & 0x54000100L) != 0L) {
            if (!isMySelfValue) {
                isOnMicValue = false;
            }
            dirtyFlags |= isOnMicValue ? 72057594037927936L : 36028797018963968L;
            downFromMicVisibility = isOnMicValue ? View.VISIBLE : View.GONE;
        } else {
            downFromMicVisibility = 0;
        }

        // Reached when there is no current-user score. The response is reloaded and hasWealthScore
        // is recomputed. When it is false, second-word bit 2 asks for the star-shine score to be
        // tested next.
        if ((dirtyFlags2 & 0x8000L) != 0L) {
            if (viewModel != null) {
                viewModelUserScore = viewModel.mUserScore;
            }
            updateRegistration(6, viewModelUserScore);
            if (viewModelUserScore != null) {
                userScore = viewModelUserScore.get();
            }
            hasWealthScore = (userScore != null ? userScore.getWealthScore() : wealthScoreValue) > 0L;
            dirtyFlags2 |= hasWealthScore ? 4L : 2L;
        }
        if ((dirtyFlags2 & 2L) != 0L) {
            hasStarShineScore = (userScore != null ? userScore.getStarShineScore() : starShineScoreValue) > 0L;
        }
        // Tags stay visible when either score is above 0. Without bit 0x8000 (a current user whose
        // response is present), this result is cleared and hasUserScore decides alone in the next
        // block.
        if ((dirtyFlags2 & 0x8000L) != 0L) {
            if (hasWealthScore) {
                hasStarShineScore = true;
            }
        } else {
            hasStarShineScore = false;
        }

        // Tags visibility traced: another user with wealth 0 and star shine 30 gets
        // hasStarShineScore true, so VISIBLE. The current user with a response gets VISIBLE
        // through hasUserScore. The current user without a response gets 0 > 0 false, so GONE.
        int tagsVisibility;
        if ((dirtyFlags & 0x54000040L) != 0L) {
            if (hasUserScore) {
                hasStarShineScore = true;
            }
            dirtyFlags |= hasStarShineScore ? 1125899906842624L : 562949953421312L;
            tagsVisibility = hasStarShineScore ? View.VISIBLE : View.GONE;
        } else {
            tagsVisibility = 0;
        }

        // Reached only when bit 0x40000000 is present, which only invalidateAll sets. Each final
        // listener is therefore attached to its view during that pass and left in place
        // afterwards.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            this.titleText.setOnClickListener(addFriendListener);
            this.headerLayout.setOnClickListener(heartLineListener);
            this.moreButton.setOnClickListener(reportListener);
            this.giftButton.setOnClickListener(userValueTagListener);
            this.sendGiftText.setOnClickListener(navStrangerChatListener);
            this.sendGiftButton.setOnClickListener(sendGiftListener);
            this.recordGiftButton.setOnClickListener(recordGiftListener);
            this.toMyInfoText.setOnClickListener(toMyInfoListener);
            this.nickText2.setOnClickListener(downFromMicListener);
            this.avatarImage.setOnClickListener(heartIconListener);
            this.coverLayout.setOnClickListener(starShineJumpListener);
            this.nickText.setOnClickListener(followListener);
            this.userHead.setOnClickListener(portraitListener);
            this.footerLayout.setOnClickListener(wealthJumpListener);
        }
        // titleText and nickText share one colour, the friend/normal choice worked out above. It
        // is rewritten whenever isFriend, isMySelf or either button colour changes.
        if ((dirtyFlags & 0x58820000L) != 0L) {
            this.titleText.setTextColor(friendButtonColor);
            this.nickText.setTextColor(friendButtonColor);
        }
        if ((dirtyFlags & 0x54000000L) != 0L) {
            this.titleText.setVisibility(titleTextVisibility);
            this.moreButton.setVisibility(moreButtonVisibility);
            this.toMyInfoText.setVisibility(toMyInfoVisibility);
        }
        // The ListView gets the game nickname items and their item binding. Every other adapter
        // argument is left as null or 0.
        if ((dirtyFlags & 0x50008000L) != 0L) {
            BindingCollectionAdapters.setAdapter(this.itemList, gameNickItemView, null, gameNickViewModels, null, 0, null, null);
        }
        if ((dirtyFlags & 0x50000800L) != 0L) {
            this.headerLayout.setVisibility(heartVisibility);
            this.avatarImage.setVisibility(heartVisibility);
            // The margin goes through UserInfoDialog.setLayoutMarginRight: -16 with a heart user,
            // 0 without.
            UserInfoDialog.setLayoutMarginRight(this.userHead, headMarginRight);
        }
        if ((dirtyFlags & 0x50010000L) != 0L) {
            UserInfoFragment.setImageDrawable(this.shareButton, currentGender);
        }
        if ((dirtyFlags & 0x52000000L) != 0L) {
            this.giftButton.setVisibility(valueTagVisibility);
        }
        if ((dirtyFlags & 0x50000004L) != 0L) {
            // The value tag may be null when the model or field is missing. It is passed as is to
            // UserInfoFragment.bindUserTag.
            UserInfoFragment.bindUserTag(this.giftButton, userValueTag);
        }
        if ((dirtyFlags & 0x54000040L) != 0L) {
            this.tagsLayout.setVisibility(tagsVisibility);
            this.coverLayout.setVisibility(coverVisibility);
            this.footerLayout.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x50000040L) != 0L) {
            // Both level texts are written together because they come from the same score response
            // under mask 0x50000040.
            TextViewBindingAdapter.setText(this.wealthLevelText, wealthLevel);
            TextViewBindingAdapter.setText(this.starShineLevelText, starShineLevel);
        }
        if ((dirtyFlags & 0x50000020L) != 0L) {
            TextViewBindingAdapter.setText(this.wealthScoreText, wealthScore);
        }
        if ((dirtyFlags & 0x50004000L) != 0L) {
            this.wealthScoreText.setTextColor(wealthColor);
        }
        if ((dirtyFlags & 0x50000001L) != 0L) {
            // The drawable comes from the view model's mStarShineBg field, and a missing field
            // passes null to setBackground.
            ViewBindingAdapter.setBackground(this.wealthBackground, starShineBg);
        }
        if ((dirtyFlags & 0x50040000L) != 0L) {
            TextViewBindingAdapter.setText(this.starShineScoreText, starShineScore);
        }
        if ((dirtyFlags & 0x50000400L) != 0L) {
            this.starShineScoreText.setTextColor(starShineColor);
        }
        if ((dirtyFlags & 0x54080000L) != 0L) {
            this.dividerView.setVisibility(dividerVisibility);
            this.nickText.setVisibility(nickTextVisibility);
        }
        if ((dirtyFlags & 0x50800000L) != 0L) {
            this.friendDivider.setVisibility(friendDividerVisibility);
        }
        if ((dirtyFlags & 0x50020000L) != 0L) {
            this.sendGiftText.setTextColor(btnNormalColorValue);
        }
        if ((dirtyFlags & 0x54800000L) != 0L) {
            // Uses the combined notFriend-and-not-self result. It is written under the same
            // 0x54800000 mask that computed it.
            this.sendGiftText.setVisibility(sendGiftTextVisibility);
        }
        if ((dirtyFlags & 0x50000080L) != 0L) {
            this.giftSpacer.setVisibility(sendGiftVisibility);
            this.giftLayout.setVisibility(sendGiftVisibility);
        }
        if ((dirtyFlags & 0x50000010L) != 0L) {
            this.recordGiftLayout.setVisibility(signAnchorVisibility);
            this.recordGiftDivider.setVisibility(signAnchorVisibility);
        }
        if ((dirtyFlags & 0x54000100L) != 0L) {
            this.nickDivider.setVisibility(downFromMicVisibility);
            this.nickText2.setVisibility(downFromMicVisibility);
        }
        if ((dirtyFlags & 0x50000008L) != 0L) {
            ViewBindingAdapter.setBackground(this.backgroundView, wealthBg);
        }
        if ((dirtyFlags & 0x50400000L) != 0L) {
            this.medalList.setVisibility(medalListVisibility);
        }
        if ((dirtyFlags & 0x50200000L) != 0L) {
            // The RecyclerView gets the medal items and their item binding. The remaining adapter
            // arguments are null.
            BindingRecyclerViewAdapters.setAdapter(this.medalList, medalItemView, userMedalViewModels, null, null, null, null);
        }
        if ((dirtyFlags & 0x51000000L) != 0L) {
            TextViewBindingAdapter.setText(this.followText, heartUserValue);
        }
        if ((dirtyFlags & 0x50000002L) != 0L) {
            // A null heart user is passed straight to UserInfoFragment.loadUserPortrait.
            UserInfoFragment.loadUserPortrait(this.avatarImage, heartUser);
        }
        if ((dirtyFlags & 0x50001000L) != 0L) {
            TextViewBindingAdapter.setText(this.idText, userContribution);
        }
        if ((dirtyFlags & 0x50100000L) != 0L) {
            // idText shows the contribution string above and is VISIBLE only when isMember is
            // true.
            this.idText.setVisibility(memberVisibility);
        }
        if ((dirtyFlags & 0x50002000L) != 0L) {
            TextViewBindingAdapter.setText(this.levelText, userFansCount);
        }
        if ((dirtyFlags & 0x50080000L) != 0L) {
            // The label is one of the two follow strings picked in the view style block, and it is
            // written only when bit 0x80000 or a full bit is set.
            TextViewBindingAdapter.setText(this.nickText, followLabel);
        }
        if ((dirtyFlags & 0x50000200L) != 0L) {
            TextViewBindingAdapter.setText(this.signText, userNick);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int __sourceId, View callbackArg_0) {
        // Each case reads mDialog or mViewModel at click time and does nothing when a needed
        // object is null, so a click before both variables are set is ignored.
        switch(__sourceId)
        {
            case 1:
            {
                UserInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickUserValueTag();
                }
                break;
            }
            // Wealth panel click (footerLayout): passes kind 1 and the wealth jump URL. Nothing
            // happens until a score response has loaded.
            case 2:
            {
                UserInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<YypNoble.PbGetUserScoreResp> viewModelUserScore = viewModel.mUserScore;
                    if (viewModelUserScore != null) {
                        YypNoble.PbGetUserScoreResp viewModelUserScoreGet = viewModelUserScore.get();
                        if (viewModelUserScoreGet != null) {
                            viewModel.medalJump(1L, viewModelUserScoreGet.getWealthJumpUrl());
                        }
                    }
                }
                break;
            }
            // Star-shine panel click (coverLayout): the same path as case 2, but with kind 2 and
            // the star-shine jump URL.
            case 3:
            {
                UserInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ObservableField<YypNoble.PbGetUserScoreResp> viewModelUserScore = viewModel.mUserScore;
                    if (viewModelUserScore != null) {
                        YypNoble.PbGetUserScoreResp viewModelUserScoreGet = viewModelUserScore.get();
                        if (viewModelUserScoreGet != null) {
                            viewModel.medalJump(2L, viewModelUserScoreGet.getStarShineJumpUrl());
                        }
                    }
                }
                break;
            }
            // titleText click: needs both the dialog and the model, and passes the current
            // isFriend value so the dialog can act on the present state.
            case 4:
            {
                UserInfoDialog dialog = mDialog;
                UserInfoViewModel viewModel = mViewModel;
                if (dialog != null && viewModel != null) {
                    UserInfoViewModel.ViewStyle viewModelViewStyle = viewModel.mViewStyle;
                    if (viewModelViewStyle != null) {
                        ObservableBoolean viewStyleIsFriend = viewModelViewStyle.isFriend;
                        if (viewStyleIsFriend != null) {
                            dialog.onAddFriendClick(viewStyleIsFriend.get());
                        }
                    }
                }
                break;
            }
            // nickText (follow button) click: passes the current isFollow value, the same flag
            // that chose the button label.
            case 5:
            {
                UserInfoDialog dialog = mDialog;
                UserInfoViewModel viewModel = mViewModel;
                if (dialog != null && viewModel != null) {
                    UserInfoViewModel.ViewStyle viewModelViewStyle = viewModel.mViewStyle;
                    if (viewModelViewStyle != null) {
                        ObservableBoolean viewStyleIsFollow = viewModelViewStyle.isFollow;
                        if (viewStyleIsFollow != null) {
                            dialog.onAttentionClick(viewStyleIsFollow.get());
                        }
                    }
                }
                break;
            }
            // sendGiftText click goes to navToStrangerChat. That view is visible only for a user
            // who is neither a friend nor the current user.
            case 6:
            {
                UserInfoDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.navToStrangerChat();
                }
                break;
            }
            // sendGiftButton click goes to the view model, not the dialog.
            case 7:
            {
                UserInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.sendGift();
                }
                break;
            }
            case 8:
            {
                UserInfoDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.onClickRecordGift();
                }
                break;
            }
            case 9:
            {
                UserInfoDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.toMyInfo();
                }
                break;
            }
            // nickText2 click goes to downFromMic. That view is visible only for the current user
            // while on the mic.
            case 10:
            {
                UserInfoDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.downFromMic();
                }
                break;
            }
            case 11:
            {
                UserInfoDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.onReportClick();
                }
                break;
            }
            // Cases 12 (headerLayout) and 13 (avatarImage) make the same call.
            case 12:
            {
                UserInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onHeartClick();
                }
                break;
            }
            case 13:
            {
                UserInfoViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onHeartClick();
                }
                break;
            }
            case 14:
            {
                UserInfoDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.onUserPortraitClick();
                }
                break;
            }
            // Ids outside 1 to 14 are ignored.
            default:
                break;
        }
    }
}
