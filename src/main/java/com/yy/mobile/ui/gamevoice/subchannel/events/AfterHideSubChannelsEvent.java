package com.yy.mobile.ui.gamevoice.subchannel.events;

/**
 * An event that is posted after the sub channels have been hidden.
 *
 */
public class AfterHideSubChannelsEvent {
}
