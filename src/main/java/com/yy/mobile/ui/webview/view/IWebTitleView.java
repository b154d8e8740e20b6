/*
 * Title-bar view a page can control: title text, int states for the close and back buttons, back
 * enablement, extra right buttons with click listeners, and hiding the bar.
 */
package com.yy.mobile.ui.webview.view;

import android.view.View;

import com.yy.mobile.ui.utils.js.v2.v2ApiModule.RightBtnInfo;

public interface IWebTitleView {
    public void setTitleText(String titleText);

    public void setCloseBtnState(int state);

    public void setBackBtnState(int state);

    public void setBackBtnEnableState(boolean isEnabled);

    public void addNewRightBtn(RightBtnInfo rightInfo, View.OnClickListener listener);

    public void hideWebTitle();
}
