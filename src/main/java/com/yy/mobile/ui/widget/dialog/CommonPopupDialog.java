package com.yy.mobile.ui.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

/**
 * The popup of DialogManager.showCommonPopupDialog: the title and button rows of CustomPopupDialog,
 * then the default button (usually "cancel") as the last row. A default given as text only
 * dismisses the dialog; an empty text adds no default row. The id lets DialogManager tell which
 * popup is showing.
 */
public class CommonPopupDialog extends CustomPopupDialog {
    private final int mId;
    private final ButtonItem mDefaultButton;

    public CommonPopupDialog(Context context, String title, List<ButtonItem> buttons, ButtonItem defaultButton) {
        this(0, context, title, buttons, defaultButton);
    }

    public CommonPopupDialog(int id, Context context, String title, List<ButtonItem> buttons, ButtonItem defaultButton) {
        super(context, title, buttons);
        mId = id;
        mDefaultButton = defaultButton;
    }

    public CommonPopupDialog(Context context, String title, List<ButtonItem> buttons, String defaultButton) {
        this(0, context, title, buttons, TextUtils.isEmpty(defaultButton) ? null
                : new ButtonItem(defaultButton, () -> { }));
    }

    public int getId() {
        return mId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDefaultButton != null) {
            addDivider();
            addItem(mDefaultButton, 2);
        }
    }
}
