/*
 * Base for a full-screen animation run by FullAnimatorQueue: subclasses start the animation and
 * report a priority, and must call finish so the queue moves on.
 */
package com.garvato.business.prop;

public abstract class FullAnimatorTask {
	public static final int PRIORITY_NORMAL = 50;
	public static final int PRIORITY_HEIGHT = 100;
	public static final int PRIORITY_LOW = 0;
	private FinishCallback callBack;

	public abstract void start();

	protected void enqueue(FinishCallback callback) {
		this.callBack = callback;
	}

	public void finish() {
		if (callBack != null) {
			callBack.onFinish();
			// Cleared after the call, so a second finish does nothing.
			callBack = null;
		}
	}

	public long maxOvertime() {
		return 10 * 1000;
	}

	public abstract int getPriority();

	public interface FinishCallback {
		void onFinish();
	}
}
