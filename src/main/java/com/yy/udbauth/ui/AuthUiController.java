/*
 * Creates one UiToolkit from the supplied Android context and keeps it privately.
 */
package com.yy.udbauth.ui;

import android.content.Context;

import com.yy.udbauth.ui.tools.UiToolkit;

public class AuthUiController {
	
	private UiToolkit toolkit;
	
	public AuthUiController(Context context) {
		toolkit = new UiToolkit(context);
	}
}
