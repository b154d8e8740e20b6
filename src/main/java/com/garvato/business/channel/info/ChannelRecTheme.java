/*
 * Declares the recommendation block's background drawable, background colour and button text
 * colour, each as an int.
 */
package com.garvato.business.channel.info;

import com.garvato.business.user.info.UserViewMarker;

public interface ChannelRecTheme extends UserViewMarker {

    int getBgDrawable();

    int getBgColor();

    int getButtonTextColor();
}
