/*
 * Holds the observable state for the wealth and star level section of a profile: the score
 * response, colours, score text, backgrounds, medal list and relationship flags, which a
 * data-bound layout reads and reacts to. The data binding library picks up the two static binding
 * adapters by attribute name. medalJump is a click handler that reports the tap before it opens
 * the medal link.
 */
package com.yy.mobile.ui.profile.user.item;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.yy.mobile.GarvaToApp;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.dialog.userinfo.UserMedalViewModel;
import com.yy.mobile.util.FP;
import com.garvato.common.core.CoreManager;
import com.yy.mobilevoice.common.proto.noble.YypNoble;

/**
 * @description : 财富等级 明星等级
 */
public class AccountLevelViewModel{
    public final ObservableField<YypNoble.PbGetUserScoreResp> mUserScore = new ObservableField<>();
    public final ObservableField<Integer> mWealthColor = new ObservableField<>();
    public final ObservableField<Integer> mStarShineColor = new ObservableField<>();
    public final ObservableField<Long> userId  = new ObservableField<>();
    /**
     * Both scores start as the text "0", so the layout shows zero before any response arrives.
     */
    public final ObservableField<String> mWealthScore  = new ObservableField<>("0");
    public final ObservableField<String> mStarShineScore  = new ObservableField<>("0");

    public final ObservableField<GradientDrawable> mWealthBg  = new ObservableField<>();
    public final ObservableField<GradientDrawable> mStarShineBg  = new ObservableField<>();
    public final ObservableList<UserMedalViewModel> mUserMedalViewModels = new ObservableArrayList<>();
    public final ObservableBoolean isFriend = new ObservableBoolean();
    public final ObservableBoolean isMember = new ObservableBoolean();
    public final ObservableBoolean isFollow = new ObservableBoolean();
    public final ObservableBoolean isMySelf = new ObservableBoolean();
    public final ObservableField<String> userWealthMedal = new ObservableField<>("");
    public final ObservableField<String> userStarShineMedal = new ObservableField<>("");
    public final ObservableBoolean showTwoColumns = new ObservableBoolean();
    public final ObservableField<String> justifyContent = new ObservableField<>("space_around");

    /**
     * Only the relationship flags and the user id are set here; scores, colours, backgrounds and
     * medals keep their defaults until callers fill them.
     */
    public AccountLevelViewModel(boolean isFriend, boolean isMySelf, long userId) {
        this.isFriend.set(isFriend);
        this.isMySelf.set(isMySelf);
        this.userId.set(userId);
    }

    /**
     * Bound to the profileImage attribute; Glide loads the url into the view using the view's own
     * context.
     */
    @BindingAdapter("profileImage")
    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext())
            .load(url)
            .into(view);
    }

    /**
     * Bound to the setJustifyContent attribute: true applies one fixed pair of justify and align
     * values to the Flexbox, false sets both to 0.
     */
    @BindingAdapter("setJustifyContent")
    public static void setJustifyContent(FlexboxLayout flexboxLayout, boolean isSingle) {
        if (isSingle) {
            flexboxLayout.setJustifyContent(4);
            flexboxLayout.setAlignContent(3);
        } else {
            flexboxLayout.setJustifyContent(0);
            flexboxLayout.setAlignContent(0);
        }
    }

    /**
     * An empty url makes the tap do nothing and reports no click. Otherwise the click is reported
     * with the medal id and the current userId as strings, and then the app navigates using the
     * application context.
     */
    public void medalJump(long medalId, String url){
        if (!FP.empty(url)){
            CoreManager.getStatisticCore().reportMedalClick(String.valueOf(medalId), String.valueOf(userId.get()));
            NavigationUtils.navTo(GarvaToApp.getContext(), url);

        }
    }
}
