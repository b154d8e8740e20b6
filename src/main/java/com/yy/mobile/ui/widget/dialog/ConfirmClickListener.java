/*
 * Connects the OK button to an InputDialog.OnConfirmListener and passes it the input box's text as
 * it reads at click time. It does not dismiss the dialog.
 */
package com.yy.mobile.ui.widget.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    private final InputDialog dialog;
    private final InputDialog.OnConfirmListener listener;

    ConfirmClickListener(InputDialog dialog, InputDialog.OnConfirmListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.onConfirm(this.dialog.mEditText.getText().toString());
    }
}
