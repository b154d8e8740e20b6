/*
 * Immutable event carrying which tab to switch to, as one of the TAB_ constants 0 to 2.
 */
package com.yy.mobile.ui.home.event;

/**
 * 切换频道页To tab
 */
public final class SquareTabChangeEvent {

    public static final int TAB_FOLLOW = 0;
    public static final int TAB_HALL = 1;
    public static final int TAB_CHANNEL = 2;

    public final int targetTab;

    public SquareTabChangeEvent(int targetTab) {
        this.targetTab = targetTab;
    }

}
