package com.garvato.business.statistic;

import com.garvato.common.core.CoreService;

/**
 * Reports of business events on the home screens.
 */
public interface BusinessStatisticCore extends CoreService {

    void onBannerClick(String tagName, String weight);
}
