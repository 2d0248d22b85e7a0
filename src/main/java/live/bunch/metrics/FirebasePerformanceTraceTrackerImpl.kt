/*
 * Backs each trace with a Firebase Performance trace created when newTrace is called, and start
 * and stop forward directly to it.
 */
package live.bunch.metrics

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance

class FirebasePerformanceTraceTrackerImpl : FirebasePerformanceTraceTracker {
    override fun newTrace(label: String): FirebasePerformanceTraceTracker.Trace = TraceImpl(label)

    private class TraceImpl(
        label: String
    ) : FirebasePerformanceTraceTracker.Trace {
        private val trace = Firebase.performance.newTrace(label)

        override fun start() = trace.start()
        override fun stop() = trace.stop()
    }
}
