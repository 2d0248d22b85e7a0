/*
 * Contract for crash-report breadcrumbs, user identity and non-fatal exceptions.
 */
package live.bunch.metrics

interface CrashContextLogger {

    fun log(message: String)

    fun identify(userId: String?)

    fun logNonFatal(error: Exception)
}
