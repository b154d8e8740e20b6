/*
 * EditText linked to a clear control that is visible only while the field has focus and text. The
 * control is given either as a view or as an id looked up in the root view, and focus and text
 * changes then refresh its visibility. Integer.MIN_VALUE in clearViewId means no id is pending.
 */
package com.yy.udbauth.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class UdbEditText extends EditText {

    View clearView;
    int clearViewId = Integer.MIN_VALUE;

    public UdbEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UdbEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UdbEditText(Context context) {
        super(context);
    }

    public void setClearButton(int viewId) {
        setClearViewId(viewId);
    }

    public void setClearViewId(int viewId) {
        clearViewId = viewId;
        // Dropping the old view forces a fresh lookup by id.
        clearView = null;
        updateClearView();
    }

    public void setClearView(View view) {
        // A null view is ignored and keeps the current control.
        if (view != null) {
            clearView = view;
            clearViewId = Integer.MIN_VALUE;
            clearView.setOnClickListener(new ClearTextClickListener(this));
            updateClearView();
        }
    }

    private void updateClearView() {
        if (clearView == null && clearViewId == Integer.MIN_VALUE) {
            return;
        }
        if (clearView == null && clearViewId != Integer.MIN_VALUE) {
            // Searches from the root view at call time; before attachment, that is the topmost
            // parent so far. A miss clears the id, so later calls stop searching.
            clearView = getRootView().findViewById(clearViewId);
            if (clearView != null) {
                clearView.setOnClickListener(new ClearViewClickListener(this));
            } else {
                clearViewId = Integer.MIN_VALUE;
            }
        }

        if (clearView != null) {
            // E.g. focused with "ab" shows the control; unfocused or empty hides it as INVISIBLE,
            // so its space is kept.
            boolean show = isFocused() && getText().toString().length() > 0;
            if (show) {
                clearView.setVisibility(VISIBLE);
            } else {
                clearView.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
            Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearView();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
            int lengthBefore, int lengthAfter) {
        // Here visibility follows the text alone, not focus.
        if (clearView != null) {
            clearView
                    .setVisibility((getText().toString().length() > 0) ? View.VISIBLE
                            : View.INVISIBLE);
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
