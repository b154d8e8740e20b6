/*
 * The view contract for the hot channel screen: show a banner list, hide the banner area, and
 * supply a lifecycle transformer tied to a fragment event.
 */
package com.garvato.business.gamevoice.piazza;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garvato.business.amuse.bean.TopTagInfo;

import java.util.List;

public interface HotChannelView {

    /**
     * The parameter is named funButtonList, but HotChannelPresenter passes banner data here.
     */
    void updateBannerList(List<TopTagInfo> funButtonList);
    void hideBinner();

    /**
     * 绑定页面的生命周期
     */
    <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event);

}
