/*
 * View contract for a message list: it receives data, refreshes the adapter, hides status or shows
 * an empty state from two ints, and reports isShareTicket.
 */
package com.yy.mobile.ui.im;

import com.yy.mobile.ui.IView;
import com.garvato.business.im.MyMessageInfo;

import java.util.List;

public interface IMyMessageView extends IView {

    public void setData(List<MyMessageInfo> data);

    public void adapterNotify();

    public void hideStatus();
    public void showNoData(int noDataIco, int noDataText);
    public boolean isShareTicket();
}
