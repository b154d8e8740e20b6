/*
 * Empty model object given to the no-channel row so its binding item has data to return.
 */
package com.yy.mobile.ui.profile.user.item;

public class NoChannelViewModel {

    public NoChannelViewModel() {
    }
}
