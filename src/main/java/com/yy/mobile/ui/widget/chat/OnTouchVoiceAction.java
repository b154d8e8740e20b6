/*
 * Callbacks for a press-and-hold voice button: press, release, and the finger leaving or
 * re-entering.
 */
package com.yy.mobile.ui.widget.chat;

public interface OnTouchVoiceAction {


    public void onPressDown();

    public void onLoosen(boolean cancel);

    public void onMoveOut();

    public void onMoveIn();
}
