/*
 * Empty marker interface that declares no methods of its own.
 */
package com.garvato.business.channel.bundle;

public interface ChannelMarker {
}
