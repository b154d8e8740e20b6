/*
 * Wraps a launched task's Job, which may be null.
 */
package tv.athena.util.taskexecutor

import kotlinx.coroutines.Job

class TaskHandle {
    private var job: Job? = null

    constructor()
    constructor(job: Job?) {
        this.job = job
    }
}
