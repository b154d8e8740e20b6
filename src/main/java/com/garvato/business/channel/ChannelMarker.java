/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package com.garvato.business.channel;

public interface ChannelMarker {

}
