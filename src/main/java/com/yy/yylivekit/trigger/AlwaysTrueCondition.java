/*
 * Default job condition that lets a job fire on every check.
 */
package com.yy.yylivekit.trigger;

class AlwaysTrueCondition implements PeriodicJob.JobCondition {
    AlwaysTrueCondition() {
    }

    @Override
    public Boolean shouldFire() {
        return true;
    }
}
