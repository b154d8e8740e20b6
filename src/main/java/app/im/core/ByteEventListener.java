/*
 * Callback receiving an event type code and its raw byte body.
 */
package app.im.core;

public interface ByteEventListener {
	public void onEvent(int evtType, byte[] message);
}
