/*
 * Implements CrashContextLogger with a Backtrace client: the user id becomes a report attribute,
 * messages become breadcrumbs, and non-fatal exceptions are sent as reports.
 */
package live.bunch.app.metrics

import backtraceio.library.BacktraceClient

import live.bunch.metrics.CrashContextLogger

class BacktraceCrashContextLogger(
    private val backtraceClient: BacktraceClient
) : CrashContextLogger {

    override fun identify(userId: String?) {
        backtraceClient.attributes["bunch.userId"] = userId
    }

    override fun log(message: String) {
        backtraceClient.addBreadcrumb(message)
    }

    override fun logNonFatal(error: Exception) {
        backtraceClient.send(error)
    }
}
