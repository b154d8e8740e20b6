/*
 * A CommonNavigator that has adjust mode switched off when it is built; callers can still change
 * the mode afterwards.
 */
package com.yy.mobile.ui.widget.indicator.navigator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class BasicNavigator extends CommonNavigator {
    public BasicNavigator(Context context) {
        super(context);
        setAdjustMode(false);
    }
}
