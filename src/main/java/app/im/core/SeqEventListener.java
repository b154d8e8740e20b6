/*
 * Callback receiving a sequence id, an event id and raw bytes.
 */
package app.im.core;

public interface SeqEventListener {
	public void onEvent(int seqId, int eventId, byte[] entry);
}
