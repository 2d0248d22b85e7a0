/*
 * Supplies RxJava schedulers for background computation and for UI-thread work.
 */
package live.bunch.overlay.platform

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun computation(): Scheduler
    fun ui(): Scheduler
}
