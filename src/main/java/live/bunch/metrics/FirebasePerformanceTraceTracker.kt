/*
 * Creates named traces that callers start and stop around measured work.
 */
package live.bunch.metrics

interface FirebasePerformanceTraceTracker {
    interface Trace {
        fun start()
        fun stop()
    }

    fun newTrace(label: String): Trace
}
