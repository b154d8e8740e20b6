/*
 * Closes the given activity without setting a result, and ignores a null activity.
 */
package com.yy.mobile.ui.component.action;

import android.app.Activity;
import android.content.Intent;

public class CancelAction extends ActivityAction {

	@Override
	public void onDoAction(Activity activity, Intent intent) {
		if (activity != null) {
			activity.finish();
		}
	}
}
