/*
 * Bottom-bar view of a web screen: keyboard button text, three int view states, and finishing the
 * activity.
 */
package com.yy.mobile.ui.webview.view;

public interface IWebBottomView extends IBaseView {

    public void updateKeyboardText(String buttonText);

    public void setSuggestViewState(int state);

    public void setUpgradeViewState(int state);

    public void setKeyboardViewState(int state);

    public void finishActivity();
}
