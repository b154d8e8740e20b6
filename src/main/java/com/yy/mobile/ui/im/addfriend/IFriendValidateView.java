/*
 * Lets FriendValidatePresenter install the validation fragment and set the screen title.
 */
package com.yy.mobile.ui.im.addfriend;

import com.yy.mobile.ui.IView;

public interface IFriendValidateView extends IView {
    void replaceFragment(IValidationView fragment);

    void setTitleText(String title);
}
