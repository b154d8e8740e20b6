/*
 * A view interface for the add friend or group screen that adds no methods of its own.
 */
package com.yy.mobile.ui.im.addfriend;

import com.yy.mobile.ui.IView;

public interface IAddFriendGroupView extends IView {
}
