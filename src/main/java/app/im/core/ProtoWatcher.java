/*
 * Marker interface adding no members to ProtoHandler; ImModule implements it.
 */
package app.im.core;

import com.im.protobase.ProtoHandler;

public interface ProtoWatcher extends ProtoHandler {

}
