package com.yy.mobile.ui.widget.outline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A tab laid out inside TabContainer (the home screen's tabs): its title, the selected state the
 * switch controller gives it, and a tip (a dot, or a count) after the title.
 */
public class TabItemView extends TextView implements TabItem, TabItemTip {

    private final CharSequence title;

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = getText();
    }

    @Override
    public void setSelected() {
        setSelected(true);
    }

    @Override
    public void revert() {
        setSelected(false);
    }

    @Override
    public void showTip() {
        setText(title + " •");
    }

    @Override
    public void showTip(int tip) {
        setText(title + " " + tip);
    }

    @Override
    public void hideTip() {
        setText(title);
    }
}
