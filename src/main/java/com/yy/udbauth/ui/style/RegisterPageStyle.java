package com.yy.udbauth.ui.style;

import android.content.Context;

/** The look of the register screens. */
public class RegisterPageStyle extends PageStyle {
    private static final long serialVersionUID = 1L;

    public RegisterPageStyle(Context context) {
        super(context);
    }
}
