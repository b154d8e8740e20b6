/*
 * Abstract binding for the view_heartguard_board layout. It holds eleven view references fixed in
 * the constructor and two bindable models. SingleAnchorModel drives the anchor nick, the heart
 * word, the tuhao chart list and both click listeners, while AnchorListModel supplies the adapter
 * for the anchor list. Both setters are abstract; ViewHeartguardBoardBindingImpl implements them
 * by registering the model as an observed field before rebinding.
 */
package com.ixnofen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.image.CircleImageView;
import com.garvato.business.heartguard.model.AnchorListModel;
import com.garvato.business.heartguard.model.SingleAnchorModel;

public abstract class ViewHeartguardBoardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout boardLayout;

  @NonNull
  public final CircleImageView anchorPortrait;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout bgLeft;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView chartTxt;

  @NonNull
  public final RelativeLayout heartChartLayout;

  /**
   * anchorList receives the AnchorListModel's adapter, while tuhaoChartList below receives the
   * SingleAnchorModel's tuhao adapter.
   */
  @NonNull
  public final RecyclerView anchorList;

  @NonNull
  public final TextView myHeartValue;

  @NonNull
  public final ImageView showMicList;

  @NonNull
  public final RecyclerView tuhaoChartList;

  @Bindable
  protected SingleAnchorModel singleAnchorModel;

  @Bindable
  protected AnchorListModel anchorListModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * ViewHeartguardBoardBindingImpl passes 2, one per model.
   */
  protected ViewHeartguardBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout boardLayout, CircleImageView anchorPortrait, ImageView arrow,
      RelativeLayout bgLeft, RelativeLayout bottomView, TextView chartTxt,
      RelativeLayout heartChartLayout, RecyclerView anchorList, TextView myHeartValue,
      ImageView showMicList, RecyclerView tuhaoChartList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardLayout = boardLayout;
    this.anchorPortrait = anchorPortrait;
    this.arrow = arrow;
    this.bgLeft = bgLeft;
    this.bottomView = bottomView;
    this.chartTxt = chartTxt;
    this.heartChartLayout = heartChartLayout;
    this.anchorList = anchorList;
    this.myHeartValue = myHeartValue;
    this.showMicList = showMicList;
    this.tuhaoChartList = tuhaoChartList;
  }

  public abstract void setSingleAnchorModel(@Nullable SingleAnchorModel singleAnchorModel);

  public abstract void setAnchorListModel(@Nullable AnchorListModel anchorListModel);
}
