/*
 * Marker interface implemented by the media state manager; it declares no members.
 */
package com.garvato.common.media.state;

public interface MediaStateContract {

}
