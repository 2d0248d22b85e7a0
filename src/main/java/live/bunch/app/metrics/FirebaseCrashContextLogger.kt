/*
 * Sends crash-context calls to Firebase Crashlytics, fetching the shared instance on every call.
 */
package live.bunch.app.metrics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import live.bunch.metrics.CrashContextLogger

class FirebaseCrashContextLogger : CrashContextLogger {
    override fun identify(userId: String?) {
        // A null user id is passed on as an empty string rather than null.
        FirebaseCrashlytics.getInstance().setUserId(userId ?: "")
    }

    override fun log(message: String) = FirebaseCrashlytics.getInstance().log(message)

    override fun logNonFatal(error: Exception) = FirebaseCrashlytics.getInstance().recordException(error)
}
