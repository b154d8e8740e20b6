/*
 * Declares the view references and the bindable view model for the user info fragment layout; a
 * concrete subclass passes in the inflated views and implements setViewModel. Each view field is
 * final and assigned once in the constructor.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.ui.home.me.widgets.HagoNumberTextView;
import com.yy.mobile.ui.profile.user.UserInfoFragViewModel;
import com.yy.mobile.ui.profile.user.UserInfoVoiceView;
import com.yy.mobile.ui.widget.HorizontalRecyclerView;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final HorizontalRecyclerView giftList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final HagoNumberTextView coinText;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final UserInfoVoiceView voiceView;

  /**
   * The fragment's view model, which layout expressions read; it is set only through setViewModel.
   */
  @Bindable
  protected UserInfoFragViewModel mViewModel;

  /**
   * The views arrive in the same order as the fields, and _localFieldCount tells ViewDataBinding
   * how many observable slots the subclass will use.
   */
  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RecyclerView photoList, ImageView coverImage,
      LinearLayout contentLayout, LinearLayout statsLayout, RelativeLayout topLayout,
      RelativeLayout bottomBar, HorizontalRecyclerView giftList, NestedScrollView scrollView,
      TextView fansText, HagoNumberTextView coinText, ImageView editImage,
      UserInfoVoiceView voiceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.photoList = photoList;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.statsLayout = statsLayout;
    this.topLayout = topLayout;
    this.bottomBar = bottomBar;
    this.giftList = giftList;
    this.scrollView = scrollView;
    this.fansText = fansText;
    this.coinText = coinText;
    this.editImage = editImage;
    this.voiceView = voiceView;
  }

  /**
   * Implemented by the subclass to store the view model and rebind the views that depend on it;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable UserInfoFragViewModel viewModel);
}
