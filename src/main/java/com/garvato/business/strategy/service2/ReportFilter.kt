/*
 * Empty marker interface that HeartBeatFilter implements.
 */
package com.garvato.business.strategy.service2

interface ReportFilter {
}
