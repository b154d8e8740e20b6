package com.yy.mobile.ui.home;

/**
 * A screen that hands back presses to the listeners pushed onto it, newest first, before handling
 * them itself. popBackPressedListener takes the hash code of the listener to remove.
 */
public interface BackHandledDispatcher {
    void pushBackPressedListener(BackHandledListener listener);

    void popBackPressedListener(int listenerHash);
}
