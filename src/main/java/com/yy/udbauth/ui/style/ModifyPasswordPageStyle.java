package com.yy.udbauth.ui.style;

import android.content.Context;

/** The look of the modify-password screens. */
public class ModifyPasswordPageStyle extends PageStyle {
    private static final long serialVersionUID = 1L;

    public ModifyPasswordPageStyle(Context context) {
        super(context);
    }
}
