/*
 * Decides which request contexts get logged: null, or any context containing ZbHeartBeatReq, is
 * rejected, so "xZbHeartBeatReq1" returns false.
 */
package com.garvato.business.strategy.service2

class HeartBeatFilter : ReportFilter {
    fun shouldLog(contextString: String?): Boolean {
        if (contextString == null) return false;
        if (contextString.contains("ZbHeartBeatReq")) return false;
        return true
    }
}
