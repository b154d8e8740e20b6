package com.garvato.business.statistic;

/**
 * Constants of the statistics reports.
 */
public final class StatisticConstants {
    /** The Hiido app key: the same placeholder the signal SDK's Hiido options carry (ProtoMgrImpl). */
    public static final String APP_KEY = "YOUR_HIIDO_APP_KEY";

    private StatisticConstants() {
    }
}
