package com.yy.udbauth.ui.style;

import android.content.Context;

/** The look of the find-password screens. */
public class FindMyPasswordPageStyle extends PageStyle {
    private static final long serialVersionUID = 1L;

    public FindMyPasswordPageStyle(Context context) {
        super(context);
    }
}
