package com.yy.mobile.ui.home.square.item;

import androidx.annotation.ColorInt;

/**
 * Defines what a row showing a followed person needs: title, subtitle, logo, tag, channel ids and
 * display flags.
 */
public interface IFakeFollower {

    String COLOR_PREFIX = "#";

    boolean canFollow();

    @ColorInt
    int getTagColor();

    CharSequence getTagText();

    int getLogoIndex();

    String getLogoUrl();

    long getSubSid();

    CharSequence getSubTitle();

    CharSequence getTitle();

    long getTopSid();

    long getUserId();

    boolean isInChannel();

    boolean isLiving();

    boolean isRegardAsUser();

    boolean showSubInfo();

}
