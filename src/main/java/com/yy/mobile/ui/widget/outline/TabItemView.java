package com.yy.mobile.ui.widget.outline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One tab of a TabContainer (the main screen's bottom bar): its label, its selected state, and a
 * tip after the label (a dot, or a number such as an unread count).
 */
public class TabItemView extends TextView implements TabItem, TabItemTip {

    private CharSequence label;

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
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
        setText(label + " ●");
    }

    @Override
    public void showTip(int tip) {
        setText(label + " " + tip);
    }

    @Override
    public void hideTip() {
        setText(label);
    }
}
