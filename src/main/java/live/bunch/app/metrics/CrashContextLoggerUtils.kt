/*
 * Creates an observer that logs each lifecycle event through this logger, tagged with the
 * lifecycle owner's simple class name.
 */
package live.bunch.app.metrics

import androidx.lifecycle.LifecycleEventObserver

import live.bunch.metrics.CrashContextLogger

fun CrashContextLogger.lifecycleObserver() = LifecycleEventObserver { source, event ->
    log("Android Lifecycle (${source::class.java.simpleName}) $event")
}
