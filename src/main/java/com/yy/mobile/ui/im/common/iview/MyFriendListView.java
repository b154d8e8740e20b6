/*
 * View contract the friend-list presenter drives to toggle status, empty state and list refresh.
 */
package com.yy.mobile.ui.im.common.iview;

public interface MyFriendListView {
    void hideStatus();

    void showNoData();

    void updateAdapter(boolean shareTicket);

    boolean isViewResume();

    boolean checkGroupExpandableList();
}
