/*
 * View contract that receives the ImConstants list for its adapter.
 */
package com.yy.mobile.ui.im;

import com.yy.mobile.ui.IView;
import com.garvato.business.im.ImConstants;

import java.util.List;

public interface IMySearchView extends IView {

    public void setAdapterData(List<ImConstants> filterEmpty);
}
