/*
 * An RxJava Consumer that logs each FilterInfoResult under SquareListPresenter's tag and passes it
 * straight to the presenter's view through updateFilterData. It relies on the package-private tag
 * and view fields of SquareListPresenter, which it can reach from the same package.
 */
package com.garvato.business.gamevoice.piazza;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.piazza.bean.FilterInfoResult;

import io.reactivex.functions.Consumer;

class FilterDataConsumer implements Consumer<FilterInfoResult> {

    final SquareListPresenter presenter;

    FilterDataConsumer(SquareListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(FilterInfoResult result) throws Exception {
        MLog.info(SquareListPresenter.tag, "requestFilterData data: %s", result);

        presenter.view.updateFilterData(result);
    }

}
