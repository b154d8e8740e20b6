package com.yy.mobile.statistic;

/**
 * One statistic record. Subclasses name their action and hand themselves to the container, which
 * groups records by action name and reports them; only their @Expose fields are sent.
 */
public abstract class StatisticDataModelBase {

    /** Set while the record is part of a report that has not finished. */
    boolean isReporting;

    /** The report the record is part of, matched by identity when that report ends. */
    Object reportContext;

    protected abstract String getActionName();

    /** Clears the record for its next use. */
    protected void reset() {
    }

    /** Hands the record to the container, which keeps it until it is reported. */
    protected void sendToContainer() {
        StatisticDataContainer.instance().addData(this);
    }
}
