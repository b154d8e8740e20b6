/*
 * Base for byte-event listeners that pass decoded events to their module's watchers.
 */
package app.im.core;

import com.im.protobase.ProtoEvent;

public abstract class ImEventBase implements ByteEventListener{
	private ImModule module;

	public ImEventBase(ImModule m) {
		module = m;
	}

	public void forward(ProtoEvent r) {
		module.notifyWatchers(r);
	}
}
