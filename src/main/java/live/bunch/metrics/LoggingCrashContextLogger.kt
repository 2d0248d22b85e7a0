/*
 * Wraps a CrashContextLogger so that each identify, log and non-fatal call is first written as a
 * debug line under a fixed tag and then passed unchanged to the wrapped logger; withLogging builds
 * the wrapper.
 */
package live.bunch.metrics

import co.touchlab.kermit.Logger

class LoggingCrashContextLogger(
    private val wrapped: CrashContextLogger,
) : CrashContextLogger {
    private val logger = Logger.withTag("CrashContextLogger")

    override fun identify(userId: String?) {
        logger.d { "identify: $userId" }
        wrapped.identify(userId)
    }

    override fun log(message: String) {
        logger.d { "log: $message" }
        wrapped.log(message)
    }

    override fun logNonFatal(error: Exception) {
        logger.d(error) { "logNonFatal" }
        wrapped.logNonFatal(error)
    }
}

fun CrashContextLogger.withLogging(): CrashContextLogger = LoggingCrashContextLogger(this)
