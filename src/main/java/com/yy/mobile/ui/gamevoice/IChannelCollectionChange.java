/*
 * Callback that tells a listener whether a channel is now collected.
 */
package com.yy.mobile.ui.gamevoice;

public interface IChannelCollectionChange {

    void changeCollection(boolean isCollected);

}
