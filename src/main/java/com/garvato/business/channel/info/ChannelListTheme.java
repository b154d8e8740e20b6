/*
 * Declares the look of a channel list. getTitleText returns text; every other getter returns an
 * int, which an implementer may fill with a resource id or a colour.
 */
package com.garvato.business.channel.info;

import com.garvato.business.user.info.UserViewMarker;

public interface ChannelListTheme extends UserViewMarker {

    int getPartitionTextColor();

    String getTitleText();

    int getIndicatorUnselectedColor();

    int getButtonBgDrawable();

    /**
     * Unlike its siblings, the name gives no hint whether this is a colour or a drawable; check
     * the implementation.
     */
    int getEmpty();

    int getTitleTextColor();

    int getIndicatorSelectedColor();

    int getNameTextColor();

    int getMoreBgDrawable();

    int getEmptyBgDrawable();

    int getPartitionBgDrawable();

    int getTitleBgDrawable();
}
