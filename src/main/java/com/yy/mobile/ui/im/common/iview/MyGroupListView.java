/*
 * View contract the group-list presenter drives: hiding status, showing the empty state,
 * refreshing the adapter with groups.
 */
package com.yy.mobile.ui.im.common.iview;

import com.garvato.business.im.ImGroupInfo;

import java.util.List;

public interface MyGroupListView {
    void hideStatus();

    void showNoData();

    void updateAdapter(List<ImGroupInfo> groupInfos);
}
