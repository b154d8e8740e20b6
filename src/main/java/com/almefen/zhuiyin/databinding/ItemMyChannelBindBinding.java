/*
 * Declares an abstract binding base for a channel item layout: it keeps final references to eleven
 * views and a bindable MyChannelItemViewModel. Writing values into those views is left to a
 * subclass, which supplies the views through the constructor.
 */
package com.almefen.zhuiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.mobile.image.RoundCornerImageView;
import com.yy.mobile.ui.profile.user.item.MyChannelItemViewModel;

public abstract class ItemMyChannelBindBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View bindView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout iconContainer;
    @NonNull
    public final RoundCornerImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout channelContainer;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final RelativeLayout statusContainer;
    // variables
    @Bindable
    protected MyChannelItemViewModel viewModel;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView actionText;

    /**
     * Stores each view as passed, in parameter order.
     */
    protected ItemMyChannelBindBinding(Object bindingComponent, View root, int localFieldCount
        , View bindView, TextView titleText, ImageView iconImage, RelativeLayout iconContainer, RoundCornerImageView avatarImage, TextView nameText, RelativeLayout channelContainer, LinearLayout tagLayout, RelativeLayout statusContainer, TextView descText, TextView actionText) {
        // localFieldCount sizes the table of observable registrations the base class keeps for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.bindView = bindView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.iconContainer = iconContainer;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.channelContainer = channelContainer;
        this.tagLayout = tagLayout;
        this.statusContainer = statusContainer;
        this.descText = descText;
        this.actionText = actionText;
    }
}
