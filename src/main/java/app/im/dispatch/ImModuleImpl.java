/*
 * Concrete module that installs an EventRouter as its listener, so incoming events get decoded.
 */
package app.im.dispatch;

import app.im.core.ImModule;
import app.im.sync.ImManager;

public class ImModuleImpl extends ImModule {
	public ImModuleImpl(ImManager connection) {
		super(connection);
		listener = new EventRouter(this);
	}
}
