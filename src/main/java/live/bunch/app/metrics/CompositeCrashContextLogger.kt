/*
 * Forwards each crash-context call to every logger in list order. An empty list makes every call a
 * no-op.
 */
package live.bunch.app.metrics

import live.bunch.metrics.CrashContextLogger

class CompositeCrashContextLogger(
    private val loggers: List<CrashContextLogger>,
) : CrashContextLogger {
    override fun identify(userId: String?) {
        loggers.forEach { it.identify(userId) }
    }

    override fun log(message: String) {
        loggers.forEach { it.log(message) }
    }

    /**
     * An exception thrown by one logger stops the loop, so later loggers miss that error.
     */
    override fun logNonFatal(error: Exception) {
        loggers.forEach { it.logNonFatal(error) }
    }
}
