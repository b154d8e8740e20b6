/*
 * Contract for a validation fragment: text in and out, plus the presenter link that initView sets.
 */
package com.yy.mobile.ui.im.addfriend;

import com.yy.mobile.ui.IView;

public interface IValidationView extends IView{

    void setText(String text);
    String getText();

    void setValidatePresenter(FriendValidatePresenter presenter);
}
