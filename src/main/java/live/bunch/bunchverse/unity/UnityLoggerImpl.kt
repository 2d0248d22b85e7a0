/*
 * Starting this logger wires three bridge event streams to reporting. Log events go to the
 * crash-context log. Non-fatal events are wrapped in an Exception and logged as non-fatal.
 * Analytic events go to the metrics tracker.
 */
package live.bunch.bunchverse.unity

import live.bunch.metrics.CrashContextLogger
import live.bunch.metrics.MetricsTracker

class UnityLoggerImpl(
    private val unityBridge: UnityBridge,
    private val crashContextLogger: CrashContextLogger,
    private val metricsTracker: MetricsTracker
) : UnityLogger {
    override fun start() {
        unityBridge.addLogEventListener { crashContextLogger.log(it) }
        unityBridge.addLogNonFatalEventListener { crashContextLogger.logNonFatal(Exception(it)) }
        unityBridge.addRequestAnalyticEventListener { metricsTracker.track(it) }
    }
}
