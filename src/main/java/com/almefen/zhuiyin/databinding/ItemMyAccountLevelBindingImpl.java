/*
 * Binds an AccountLevelViewModel to an account-level item: two blocks (wealth and star-shine),
 * each with a score text and color, a level text, a medal image and a background, plus the
 * visibility of the level tags and of both blocks, and two click targets. Changes arrive through
 * setViewModel or through eleven observable fields, each of which ORs a bit into mDirtyFlags under
 * the object lock and asks for a rebind. executeBindings later takes and clears those bits,
 * rereads only the dirty observables, re-registers listeners on them and pushes the values into
 * the views. Visibility comes from isMySelf and the user score, using extra flag bits that live
 * only within one executeBindings pass. Clicks go through ActionListener back into handleClick,
 * which hands the matching jump URL to the view model.
 */
package com.almefen.zhuiyin.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.almefen.zhuiyin.callback.ActionListener;
import com.yy.mobile.ui.profile.user.item.AccountLevelViewModel;
import com.yy.mobilevoice.common.proto.noble.YypNoble;

/**
 * Implements ClickCallback so the two ActionListener instances built in the constructor can route
 * their clicks back to handleClick by source id.
 */
public class ItemMyAccountLevelBindingImpl extends ItemMyAccountLevelBinding implements ActionListener.ClickCallback {

    /**
     * Both null, so mapBindings finds the eleven views through their binding tags alone, with no
     * included layouts and no extra views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 0x1 to 0x400 are the eleven observable fields in local field id order 0
     * to 10, 0x800 is the viewModel variable and 0x1000 is a full invalidate. The -1 start value
     * is replaced by 0x1000 when the constructor calls invalidateAll. Read and written only while
     * holding the lock on this.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.view.View wealthBgView;
    @NonNull
    private final android.widget.TextView wealthLevelText;
    @NonNull
    private final com.yy.mobile.ui.home.me.widgets.HagoNumberTextView wealthScoreText;
    @NonNull
    private final android.view.View starShineBgView;
    @NonNull
    private final android.widget.TextView starShineLevelText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener starShineClickListener;
    /**
     * Click listener with source id 1. Like the one above with id 2, it is built once in the
     * constructor and attached only during a full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener wealthClickListener;
    @NonNull
    private final com.yy.mobile.ui.home.me.widgets.HagoNumberTextView starShineScoreText;

    /**
     * Entry used when inflating: mapBindings walks root and returns an array of the 11 tagged
     * views, indexed as the private constructor expects.
     */
    public ItemMyAccountLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMyAccountLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the FlexboxLayout, 6 and 1 the two RelativeLayouts, and 8 and 3 the two
        // ImageViews held by the base class. The remaining indexes go into this class's own view
        // fields.
        super(bindingComponent, root, 11
            , (com.google.android.flexbox.FlexboxLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.levelTags.setTag(null);
        this.starShineScoreText = (com.yy.mobile.ui.home.me.widgets.HagoNumberTextView) bindings[10];
        this.starShineScoreText.setTag(null);
        this.wealthBgView = (android.view.View) bindings[2];
        this.wealthBgView.setTag(null);
        this.wealthLevelText = (android.widget.TextView) bindings[4];
        this.wealthLevelText.setTag(null);
        this.wealthScoreText = (com.yy.mobile.ui.home.me.widgets.HagoNumberTextView) bindings[5];
        this.wealthScoreText.setTag(null);
        this.starShineBgView = (android.view.View) bindings[7];
        this.starShineBgView.setTag(null);
        this.starShineLevelText = (android.widget.TextView) bindings[9];
        this.starShineLevelText.setTag(null);
        this.topLayout.setTag(null);
        this.levelIcon.setTag(null);
        this.levelBadge.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root so it can later be fetched from the root view.
        setRootTag(root);
        // listeners
        this.starShineClickListener = new com.almefen.zhuiyin.callback.ActionListener(this, 2);
        this.wealthClickListener = new com.almefen.zhuiyin.callback.ActionListener(this, 1);
        // Marks everything dirty so the first pass fills every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 alone makes every field and variable mask test
                // in executeBindings pass, because each of those masks includes that bit.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings. The flag is set first so the scheduled pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change was recorded that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id for viewModel, the same id notified in setViewModel. Any other id
        // is ignored and reported as not set.
        if (19 == variableId) {
            setViewModel((com.yy.mobile.ui.profile.user.item.AccountLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. executeBindings then drops every observable registration by passing null to
     * updateRegistration, leaves texts and images at null and colors at 0, and the visibility
     * rules below yield GONE for both blocks and the level tags.
     */
    public void setViewModel(@Nullable com.yy.mobile.ui.profile.user.item.AccountLevelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Every field mask includes 0x800, so a new view model rereads all eleven observables.
            mDirtyFlags |= 0x800L;
        }
        // Lets any enclosing binding that observes this variable update too.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot n maps to
        // one observable and sets dirty bit 1<<n, so slot 7 sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onWealthColorChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onShowTwoColumnsChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onUserWealthMedalChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onStarShineBgChanged((ObservableField<GradientDrawable>) object, fieldId);
            case 4 :
                return onWealthBgChanged((ObservableField<GradientDrawable>) object, fieldId);
            case 5 :
                return onStarShineScoreChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onWealthScoreChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onUserScoreChanged((ObservableField<YypNoble.PbGetUserScoreResp>) object, fieldId);
            case 8 :
                return onUserStarShineMedalChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onIsMySelfChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onStarShineColorChanged((ObservableField<Integer>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    /**
     * Each handler reacts only when fieldId is 0, the id for a change of the whole observable
     * value. Returning true tells the base class to request a rebind.
     */
    private boolean onWealthColorChanged(ObservableField<Integer> ViewModelWealthColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowTwoColumnsChanged(ObservableBoolean ViewModelShowTwoColumns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserWealthMedalChanged(ObservableField<String> ViewModelUserWealthMedal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStarShineBgChanged(ObservableField<GradientDrawable> ViewModelStarShineBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onWealthBgChanged(ObservableField<GradientDrawable> ViewModelWealthBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStarShineScoreChanged(ObservableField<String> ViewModelStarShineScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onWealthScoreChanged(ObservableField<String> ViewModelWealthScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 covers the score response, which feeds both level texts, the visibility rules and
     * the level-tag rule.
     */
    private boolean onUserScoreChanged(ObservableField<YypNoble.PbGetUserScoreResp> ViewModelUserScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserStarShineMedalChanged(ObservableField<String> ViewModelUserStarShineMedal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives only the visibility rules, through the 0x1a80 mask.
     */
    private boolean onIsMySelfChanged(ObservableBoolean ViewModelIsMySelf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onStarShineColorChanged(ObservableField<Integer> ViewModelStarShineColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change recorded while this pass
        // runs sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or an observable is null: null drawables and strings,
        // color 0 and false flags.
        android.graphics.drawable.GradientDrawable starShineBg = null;
        java.lang.String wealthMedal = null;
        java.lang.String wealthScore = null;
        int wealthColor = 0;
        android.graphics.drawable.GradientDrawable wealthBg = null;
        java.lang.String starShineScore = null;
        ObservableField<YypNoble.PbGetUserScoreResp> viewModelMUserScore = null;
        com.yy.mobilevoice.common.proto.noble.YypNoble.PbGetUserScoreResp userScore = null;
        java.lang.String starShineMedal = null;
        boolean isMySelf = false;
        com.yy.mobile.ui.profile.user.item.AccountLevelViewModel viewModel = this.viewModel;
        int viewModelStarShineColor = 0;
        java.lang.String starShineLevelAndroidStringObject = null;
        java.lang.String wealthLevelAndroidStringObject = null;
        boolean viewModelShowTwoColumns = false;

        // 0x1fff covers all thirteen recorded bits. Higher bits are added below only to steer this
        // pass.
        if ((dirtyFlags & 0x1fffL) != 0) {

                // Each block tests its own field bit plus 0x1800, so it reruns on its own change,
                // a new view model or a full invalidate.
                if ((dirtyFlags & 0x1801L) != 0) {
                        ObservableField<Integer> viewModelMWealthColor = null;
                        if (viewModel != null) {
                            // read viewModel.mWealthColor
                            viewModelMWealthColor = viewModel.mWealthColor;
                        }
                        // Moves slot 0's listener to the current observable so later changes reach
                        // onWealthColorChanged. With null it only drops the old registration, and
                        // safeUnbox turns a missing value into 0.
                        updateRegistration(0, viewModelMWealthColor);
                        // read viewModel.mWealthColor.get()
                        wealthColor = ViewDataBinding.safeUnbox(viewModelMWealthColor != null ? viewModelMWealthColor.get() : null);
                }

                if ((dirtyFlags & 0x1802L) != 0) {
                        ObservableBoolean viewModelShowTwoColumnsField = null;
                        if (viewModel != null) {
                            // read viewModel.showTwoColumns
                            viewModelShowTwoColumnsField = viewModel.showTwoColumns;
                        }
                        updateRegistration(1, viewModelShowTwoColumnsField);
                        // With no observable the two-column flag stays false.
                        if(viewModelShowTwoColumnsField != null) {
                            // read viewModel.showTwoColumns.get()
                            viewModelShowTwoColumns = viewModelShowTwoColumnsField.get();
                        }
                }

                if ((dirtyFlags & 0x1804L) != 0) {
                        ObservableField<String> viewModelUserWealthMedal = null;
                        if (viewModel != null) {
                            // read viewModel.userWealthMedal
                            viewModelUserWealthMedal = viewModel.userWealthMedal;
                        }
                        updateRegistration(2, viewModelUserWealthMedal);
                        if(viewModelUserWealthMedal != null) {
                            // read viewModel.userWealthMedal.get()
                            wealthMedal = viewModelUserWealthMedal.get();
                        }
                }

                if ((dirtyFlags & 0x1808L) != 0) {
                        ObservableField<GradientDrawable> viewModelMStarShineBg = null;
                        if (viewModel != null) {
                            // read viewModel.mStarShineBg
                            viewModelMStarShineBg = viewModel.mStarShineBg;
                        }
                        updateRegistration(3, viewModelMStarShineBg);
                        if(viewModelMStarShineBg != null) {
                            // read viewModel.mStarShineBg.get()
                            starShineBg = viewModelMStarShineBg.get();
                        }
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                        ObservableField<GradientDrawable> viewModelMWealthBg = null;
                        if (viewModel != null) {
                            // read viewModel.mWealthBg
                            viewModelMWealthBg = viewModel.mWealthBg;
                        }
                        updateRegistration(4, viewModelMWealthBg);
                        if(viewModelMWealthBg != null) {
                            // read viewModel.mWealthBg.get()
                            wealthBg = viewModelMWealthBg.get();
                        }
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                        ObservableField<String> viewModelMStarShineScore = null;
                        if (viewModel != null) {
                            // read viewModel.mStarShineScore
                            viewModelMStarShineScore = viewModel.mStarShineScore;
                        }
                        updateRegistration(5, viewModelMStarShineScore);
                        if(viewModelMStarShineScore != null) {
                            // read viewModel.mStarShineScore.get()
                            starShineScore = viewModelMStarShineScore.get();
                        }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                        ObservableField<String> viewModelMWealthScore = null;
                        if (viewModel != null) {
                            // read viewModel.mWealthScore
                            viewModelMWealthScore = viewModel.mWealthScore;
                        }
                        updateRegistration(6, viewModelMWealthScore);
                        if(viewModelMWealthScore != null) {
                            // read viewModel.mWealthScore.get()
                            wealthScore = viewModelMWealthScore.get();
                        }
                }
                // Level texts: a wealth level of 7 gives "LV7". With no view model or no loaded
                // score both levels stay 0, so both texts read "LV0".
                if ((dirtyFlags & 0x1880L) != 0) {
                        int wealthLevel = 0;
                        int starShineLevel = 0;
                        if (viewModel != null) {
                            // read viewModel.mUserScore
                            viewModelMUserScore = viewModel.mUserScore;
                        }
                        updateRegistration(7, viewModelMUserScore);
                        if(viewModelMUserScore != null) {
                            // read viewModel.mUserScore.get()
                            userScore = viewModelMUserScore.get();
                        }
                        if (userScore != null) {
                            // read userScore.wealthLevel
                            wealthLevel = userScore.getWealthLevel();
                            // read userScore.starShineLevel
                            starShineLevel = userScore.getStarShineLevel();
                        }

                        // read ("LV") + (userScore.wealthLevel)
                        wealthLevelAndroidStringObject = "LV" + wealthLevel;
                        // read ("LV") + (userScore.starShineLevel)
                        starShineLevelAndroidStringObject = "LV" + starShineLevel;
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                        ObservableField<String> viewModelUserStarShineMedal = null;
                        if (viewModel != null) {
                            // read viewModel.userStarShineMedal
                            viewModelUserStarShineMedal = viewModel.userStarShineMedal;
                        }
                        updateRegistration(8, viewModelUserStarShineMedal);
                        if(viewModelUserStarShineMedal != null) {
                            // read viewModel.userStarShineMedal.get()
                            starShineMedal = viewModelUserStarShineMedal.get();
                        }
                }
                // 0x1a80 is full invalidate, new view model, isMySelf or user score, which are all
                // the inputs of the visibility rules.
                if ((dirtyFlags & 0x1a80L) != 0) {
                        ObservableBoolean viewModelIsMySelf = null;
                        if (viewModel != null) {
                            // read viewModel.isMySelf
                            viewModelIsMySelf = viewModel.isMySelf;
                        }
                        updateRegistration(9, viewModelIsMySelf);
                        if(viewModelIsMySelf != null) {
                            // read viewModel.isMySelf.get()
                            isMySelf = viewModelIsMySelf.get();
                        }
                        // These bits choose which derived values the next blocks compute. The own
                        // profile sets 0x40000, which leads to the has-score check. Another user's
                        // profile sets 0x8000 and 0x200000, which lead to the star-shine and
                        // wealth sign checks.
                        if((dirtyFlags & 0x1a80L) != 0) {
                            if(isMySelf) {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x200000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                        ObservableField<Integer> viewModelMStarShineColor = null;
                        if (viewModel != null) {
                            // read viewModel.mStarShineColor
                            viewModelMStarShineColor = viewModel.mStarShineColor;
                        }
                        updateRegistration(10, viewModelMStarShineColor);
                        // read viewModel.mStarShineColor.get()
                        viewModelStarShineColor = ViewDataBinding.safeUnbox(viewModelMStarShineColor != null ? viewModelMStarShineColor.get() : null);
                }
        }

        long wealthScoreValue = 0L;
        long starShineScoreValue = 0L;
        boolean hasUserScore = false;
        boolean wealthScorePositive = false;
        boolean starShineScorePositive = false;

        // 0x248000 is any of those derived bits. The score is reread here because the 0x1880 block
        // does not run when only isMySelf changed.
        if ((dirtyFlags & 0x248000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mUserScore
                            viewModelMUserScore = viewModel.mUserScore;
                        }
                        updateRegistration(7, viewModelMUserScore);
                        if(viewModelMUserScore != null) {
                            // read viewModel.mUserScore.get()
                            userScore = viewModelMUserScore.get();
                        }


                        // Wealth sign for another user's profile: a wealth score of 120 gives
                        // true, while 0 or a missing score gives false.
                        if((dirtyFlags & 0x200000L) != 0) {
                            if (userScore != null) {
                                // read userScore.wealthScore
                                wealthScoreValue = userScore.getWealthScore();
                            }

                            // read (userScore.wealthScore) > (0L)
                            wealthScorePositive = (wealthScoreValue) > (0L);
                            if((dirtyFlags & 0x80000L) != 0) {
                                if(wealthScorePositive) {
                                        dirtyFlags |= 0x10000000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000000L;
                                }
                            }
                        }

                        // Only for the own profile: any loaded score object counts, whatever its
                        // values.
                        if((dirtyFlags & 0x40000L) != 0) {

                                // read userScore != null
                                hasUserScore = (userScore) != (null);
                        }

                        // Star-shine sign for another user's profile, computed the same way as the
                        // wealth sign.
                        if ((dirtyFlags & 0x8000L) != 0) {
                            if (userScore != null) {
                                // read userScore.starShineScore
                                starShineScoreValue = userScore.getStarShineScore();
                            }


                            // read (userScore.starShineScore) > (0L)
                            starShineScorePositive = (starShineScoreValue) > (0L);
                        }
        }

        int wealthVisibility = 0;
        int starShineVisibility = 0;

        if ((dirtyFlags & 0x1a80L) != 0) {
                        // The own profile always shows both blocks. Another user's block shows
                        // only when its score is positive.
                        boolean showStarShine;
                        boolean showWealth;

                        // read isMySelf ? true : userScore.starShineScore > 0
                        if(isMySelf) {
                                showStarShine = true;
                        }
                        else {
                                showStarShine = starShineScorePositive;
                        }

                        // read isMySelf ? userScore != null : false
                        if(!isMySelf) {
                                // For another user's profile hasUserScore is forced false, so the
                                // level tags then depend only on hasPositiveScore below.
                                hasUserScore = false;
                        }

                        // read isMySelf ? true : userScore.wealthScore > 0
                        if(isMySelf) {
                                showWealth = true;
                        }
                        else {
                                showWealth = wealthScorePositive;
                        }
                        if((dirtyFlags & 0x1a80L) != 0) {
                            if(showStarShine) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                        // A false hasUserScore sets 0x80000, which drives the score checks after
                        // this block. That covers the own profile with no loaded score and every
                        // other profile.
                        if((dirtyFlags & 0x1a80L) != 0) {
                            if(hasUserScore) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                        // Example: another user's profile with wealth 0 and star-shine 5 hides the
                        // wealth block (GONE) and shows the star-shine block (VISIBLE).
                        if((dirtyFlags & 0x1a80L) != 0) {
                            if(showWealth) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }

                        // read showWealth ? View.VISIBLE : View.GONE
                        wealthVisibility = ((showWealth) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read showStarShine ? View.VISIBLE : View.GONE
                        starShineVisibility = ((showStarShine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Rereads the score and recomputes the wealth sign here, so the own-profile path, which
        // skipped the earlier sign checks, also gets it.
        if ((dirtyFlags & 0x80000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mUserScore
                            viewModelMUserScore = viewModel.mUserScore;
                        }
                        updateRegistration(7, viewModelMUserScore);
                        if(viewModelMUserScore != null) {
                            // read viewModel.mUserScore.get()
                            userScore = viewModelMUserScore.get();
                        }

                        // read (userScore.wealthScore) > (0L)
                        wealthScorePositive = (userScore != null ? userScore.getWealthScore() : wealthScoreValue) > (0L);
                        // Only a wealth score that is not positive sets 0x8000000, so the
                        // star-shine score is checked only when wealth alone does not decide.
                        if((dirtyFlags & 0x80000L) != 0) {
                            if(wealthScorePositive) {
                                    dirtyFlags |= 0x10000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                            }
                        }
        }

        // Star-shine sign, needed only when wealth is not positive. A missing score falls back to
        // 0 and gives false.
        if ((dirtyFlags & 0x8000000L) != 0) {
                        // read (userScore.starShineScore) > (0L)
                        starShineScorePositive = (userScore != null ? userScore.getStarShineScore() : starShineScoreValue) > (0L);
        }

        // read userScore.wealthScore > 0 ? true : userScore.starShineScore > 0
        boolean hasPositiveScore = false;
        // Either positive score is enough. On the own profile with no loaded score both values
        // come out as 0, so this stays false.
        if ((dirtyFlags & 0x80000L) != 0) {
                        hasPositiveScore = wealthScorePositive ? true : starShineScorePositive;
        }

        // the level tags show for the own profile with a loaded score, otherwise only when a score is positive
        int levelTagsVisibility = 0;
        if ((dirtyFlags & 0x1a80L) != 0) {
                        // Example: another user with wealth 0 and star-shine 5 gives hasUserScore
                        // false and hasPositiveScore true, so the tags are VISIBLE. The own
                        // profile with no score gives false and false, so the tags are GONE.
                        boolean showLevelTags = hasUserScore ? true : hasPositiveScore;
                        if((dirtyFlags & 0x1a80L) != 0) {
                            if(showLevelTags) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }

                        // read showLevelTags ? View.VISIBLE : View.GONE
                        levelTagsVisibility = ((showLevelTags) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Hands the layout of the flex container to the view model's static setJustifyContent,
        // given the two-column flag.
        if ((dirtyFlags & 0x1802L) != 0) {

            AccountLevelViewModel.setJustifyContent(this.levelTags, viewModelShowTwoColumns);
        }
        // The listeners never change after construction, so they are attached only on a full
        // invalidate.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.levelTags.setOnClickListener(wealthClickListener);
            this.topLayout.setOnClickListener(starShineClickListener);
        }
        // All three visibilities are written together because they share the same inputs.
        // topLayout follows the star-shine rule and container follows the wealth rule.
        if ((dirtyFlags & 0x1a80L) != 0) {

            this.levelTags.setVisibility(levelTagsVisibility);
            this.topLayout.setVisibility(starShineVisibility);
            this.container.setVisibility(wealthVisibility);
        }
        // Text and color have separate masks, so a new color alone leaves the text untouched.
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starShineScoreText, starShineScore);
        }
        // A missing color was unboxed to 0, which as an ARGB int is fully transparent.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.starShineScoreText.setTextColor(viewModelStarShineColor);
        }
        // A null background from a missing observable is passed through to the adapter unchanged.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.wealthBgView, wealthBg);
        }
        // Both level texts come from the one score object, so they always update together.
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wealthLevelText, wealthLevelAndroidStringObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starShineLevelText, starShineLevelAndroidStringObject);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wealthScoreText, wealthScore);
        }
        // Same as the star-shine color: a missing value gives color 0.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.wealthScoreText.setTextColor(wealthColor);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.starShineBgView, starShineBg);
        }
        // Image loading goes through the view model's static loadImage with the medal string;
        // levelIcon takes the star-shine medal.
        if ((dirtyFlags & 0x1900L) != 0) {

            com.yy.mobile.ui.profile.user.item.AccountLevelViewModel.loadImage(this.levelIcon, starShineMedal);
        }
        // levelBadge takes the wealth medal.
        if ((dirtyFlags & 0x1804L) != 0) {

            com.yy.mobile.ui.profile.user.item.AccountLevelViewModel.loadImage(this.levelBadge, wealthMedal);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Reached through the two ActionListener instances. The source id picks which jump URL is
        // read from the current score.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.yy.mobile.ui.profile.user.item.AccountLevelViewModel viewModel = this.viewModel;
                // Each link in the chain is checked, so a click with no view model, no observable
                // or no loaded score does nothing.
                if (viewModel != null) {
                    // viewModel.mUserScore
                    ObservableField<YypNoble.PbGetUserScoreResp> viewModelMUserScore = viewModel.mUserScore;
                    if (viewModelMUserScore != null) {
                        // viewModel.mUserScore.get()
                        YypNoble.PbGetUserScoreResp userScore = viewModelMUserScore.get();
                        if (userScore != null) {
                            // 1L marks the wealth jump, matching source id 1.
                            viewModel.medalJump(1L, userScore.getWealthJumpUrl());
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.yy.mobile.ui.profile.user.item.AccountLevelViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // viewModel.mUserScore
                    ObservableField<YypNoble.PbGetUserScoreResp> viewModelMUserScore = viewModel.mUserScore;
                    if (viewModelMUserScore != null) {
                        // viewModel.mUserScore.get()
                        YypNoble.PbGetUserScoreResp userScore = viewModelMUserScore.get();
                        if (userScore != null) {
                            // 2L marks the star-shine jump, matching source id 2.
                            viewModel.medalJump(2L, userScore.getStarShineJumpUrl());
                        }
                    }
                }
                break;
            }
        }
    }
}
