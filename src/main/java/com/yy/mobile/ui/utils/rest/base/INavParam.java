package com.yy.mobile.ui.utils.rest.base;

import android.app.Activity;
import android.net.Uri;

/**
 * Parameters of a navigation uri: the activity that opens it, the parsed uri and an optional extra.
 */
public class INavParam implements IRestParam {
    public Activity context;
    public Uri uri;
    public Object custom;
}
