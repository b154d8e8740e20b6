/*
 * Hands the given intent back to the caller as an OK result, then closes the activity.
 */
package com.yy.mobile.ui.component.action;

import android.app.Activity;
import android.content.Intent;

public class BackAfterSelectAction extends ActivityAction {

	@Override
	public void onDoAction(Activity activity, Intent intent) {
		super.onDoAction(activity, intent);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
