package com.yy.mobile.ui.component.action;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * Base action run against the current activity; this implementation does nothing, so subclasses
 * decide whether to finish or return a result.
 */
public class ActivityAction implements Serializable {
	public static final int INTENT_REQ_CODE_STEP_INTO = 1;

	/**
	 * @param activity
	 *            current activity the action is performed on.
	 * @param intent
	 *            if action started for result, sets the intent may be required.
	 */
	public void onDoAction(Activity activity, Intent intent) {
	}
}
