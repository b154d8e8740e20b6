package com.yy.mobile.statistic;

/**
 * What a statistic report says about the user: the app sets one on the StatisticService.
 */
public abstract class AbstractReportProperty {

    /** The id of the logged-in user. */
    public abstract long getUid();
}
