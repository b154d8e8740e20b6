package com.yy.udbauth.ui.widget;

import android.view.View;

/** The clear button found by its id: empties the edit text. */
class ClearViewClickListener implements View.OnClickListener {
    final UdbEditText editText;

    ClearViewClickListener(UdbEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
    }
}
