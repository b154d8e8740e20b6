package im.dispatch;

import app.im.core.ImModule;
import app.im.sync.ImManager;

/**
 * IM module whose incoming events are handled by an {@link ImEventDispatcher}.
 */
public class ImModuleHost extends ImModule
{
	public ImModuleHost(ImManager config)
	{
		super(config);
		// Replaces the listener set by the superclass, so incoming events go through the
		// dispatcher's key table.
		listener = new ImEventDispatcher(this);
	}
}
