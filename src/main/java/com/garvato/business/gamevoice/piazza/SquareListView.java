/*
 * The view contract for the square list screen: show or hide banners, show fun buttons, apply
 * filter data, show a network error state, and supply a lifecycle transformer tied to a fragment
 * event.
 */
package com.garvato.business.gamevoice.piazza;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.piazza.bean.FilterInfoResult;

import java.util.List;

public interface SquareListView {

    /**
     * The parameter is named funButtonList, but SquareListPresenter.loadBannerList passes banner
     * data here.
     */
    void updateBannerList(List<TopTagInfo> funButtonList);
    void hideBinner();
    void updateFunButton(List<TopTagInfo> funButtonList);
    /**
     * Filled by FilterDataConsumer with each successful filter response.
     */
    void updateFilterData(FilterInfoResult bannerList);
    void showNetworkError();

    /**
     * 绑定页面的生命周期
     */
    <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event);

}
