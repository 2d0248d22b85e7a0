/*
 * Maps computation to RxJava's shared computation pool and ui to the Android main thread.
 */
package live.bunch.overlay.platform

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class AndroidSchedulerProvider : SchedulerProvider {
    override fun computation(): Scheduler = Schedulers.computation()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
