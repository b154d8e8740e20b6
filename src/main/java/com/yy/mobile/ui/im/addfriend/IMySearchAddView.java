/*
 * Calls a search-and-add screen offers: the dialog manager and dialog dismissal, a foreground
 * check, search list visibility, setting, clearing and refreshing adapter data, and removing
 * pending callbacks.
 */
package com.yy.mobile.ui.im.addfriend;

import com.yy.mobile.ui.IView;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.garvato.business.im.ImConstants;

import java.util.ArrayList;

public interface IMySearchAddView extends IView {

    DialogManager getDialogManager();

    boolean isForeground();

    void setSearchListViewVisibility (int visibility);

    void setSearchFragmentAdapterData (ArrayList<ImConstants> dataList);

    void clearAdapterData();

    void notifyDataSetChanged();

    void removeCallbacks();

    void dismissDialog();
}
