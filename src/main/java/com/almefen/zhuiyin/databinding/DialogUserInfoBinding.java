/*
 * Declares the view references and bindable variables for the user info dialog layout. A concrete
 * subclass supplies the views from the inflated layout and implements the two variable setters.
 * Each view field is final and assigned once in the constructor, so callers reach widgets through
 * the binding instead of looking them up by id. The dialog and its view model are held in
 * protected @Bindable fields, and the subclass decides how setting them updates the layout.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.ui.profile.user.TitledView;
import com.yy.mobile.ui.profile.user.UserHeadView;
import com.yy.mobile.ui.widget.HorizontalRecyclerView;
import com.yy.mobile.ui.widget.dialog.userinfo.UserInfoDialog;
import com.yy.mobile.ui.widget.dialog.userinfo.UserInfoViewModel;

public abstract class DialogUserInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ListView itemList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final HorizontalRecyclerView medalList;

  @NonNull
  public final TextView followText;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final RelativeLayout coverLayout;

  @NonNull
  public final SVGAImageView effectImage;

  @NonNull
  public final TitledView titledSection;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final UserHeadView userHead;

  @NonNull
  public final TextView signText;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * The dialog instance, which layout expressions can reference; it is set through setDialog.
   */
  @Bindable
  protected UserInfoDialog mDialog;

  /**
   * The view model that supplies the dialog's displayed data, set through setViewModel.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. Each view argument
   * is stored in the field of the same name, so a subclass must pass them in exactly this
   * parameter order.
   */
  protected DialogUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout infoContainer, ListView itemList, TextView subtitleText,
      RelativeLayout headerLayout, ImageView backButton, View divider, ImageView moreButton,
      ImageView shareButton, ImageView giftButton, FlexboxLayout tagsLayout,
      LinearLayout actionLayout, RelativeLayout bottomLayout, HorizontalRecyclerView medalList,
      TextView followText, CircleImageView avatarImage, ConstraintLayout profileLayout,
      RelativeLayout coverLayout, SVGAImageView effectImage, TitledView titledSection,
      TextView idText, TextView levelText, TextView nickText, UserHeadView userHead,
      TextView signText, ImageView genderImage, ImageView badgeImage,
      RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.infoContainer = infoContainer;
    this.itemList = itemList;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.divider = divider;
    this.moreButton = moreButton;
    this.shareButton = shareButton;
    this.giftButton = giftButton;
    this.tagsLayout = tagsLayout;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.medalList = medalList;
    this.followText = followText;
    this.avatarImage = avatarImage;
    this.profileLayout = profileLayout;
    this.coverLayout = coverLayout;
    this.effectImage = effectImage;
    this.titledSection = titledSection;
    this.idText = idText;
    this.levelText = levelText;
    this.nickText = nickText;
    this.userHead = userHead;
    this.signText = signText;
    this.genderImage = genderImage;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
  }

  /**
   * Implemented by the subclass, which stores the dialog in mDialog and schedules a rebind; null
   * is accepted.
   */
  public abstract void setDialog(@Nullable UserInfoDialog dialog);

  /**
   * Implemented by the subclass to store the view model in mViewModel and refresh the views that
   * depend on it; null is accepted.
   */
  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);
}
