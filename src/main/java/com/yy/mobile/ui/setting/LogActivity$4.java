/*
 * Editor-action listener on the search field: action id 3 (EditorInfo.IME_ACTION_SEARCH) copies
 * the field text into mSearchKey and starts a search.
 */
package com.yy.mobile.ui.setting;

import android.view.KeyEvent;
import android.widget.TextView;

class LogActivity$4 implements TextView.OnEditorActionListener {
    final LogActivity activity;

    LogActivity$4(LogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (3 == actionId) {
            this.activity.mSearchKey = this.activity.mSearchInput.getText().toString();
            this.activity.search();
        }
        // Returning false leaves the action unconsumed.
        return false;
    }
}
