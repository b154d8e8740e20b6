/*
 * Entry point that takes a link string plus the launching Activity, with an optional
 * caller-supplied object handed on to the route.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;

public interface INavHandler {
	void handleNavString(Activity context, String url);
	void handleNavString(Activity context, String url, Object custom);
}
