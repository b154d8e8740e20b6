package com.yy.yylivekit.trigger;

/**
 * Wraps a task so that each run posts itself again on its TimerPulse once the task finishes.
 */
class PulseTask implements Runnable {
    final Runnable task;
    final TimerPulse pulse;

    PulseTask(TimerPulse pulse, Runnable task) {
        this.pulse = pulse;
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
        // Because the repost happens after the task, the gap between runs is the period plus the
        // task's own run time.
        this.pulse.scheduleDelayed(this, this.pulse.period);
    }
}
