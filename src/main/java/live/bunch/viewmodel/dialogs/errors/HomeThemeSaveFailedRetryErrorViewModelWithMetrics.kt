/*
 * Analytics decorator for the home theme retry dialog. It builds a dotted path under the parent
 * and passes its metadata to a wrapped model that accepts metadata. It logs each button tap before
 * forwarding it, so the log entry comes before the true or false result.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class HomeThemeSaveFailedRetryErrorViewModelWithMetrics(
    private val original: HomeThemeSaveFailedRetryErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : HomeThemeSaveFailedRetryErrorViewModel, ScreenMetadataProvider {
    /**
     * Declared above init, which reads it through metadata. A parent of "Home" yields
     * "Home.HomeThemeSaveFailedRetryError", and an empty parent yields the bare name.
     */
    private val path: String = if (parentPath.isEmpty())
        "HomeThemeSaveFailedRetryError"
    else
        "$parentPath.HomeThemeSaveFailedRetryError"

    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    override val metadata: ScreenMetadata
        get() {
            val screenName = path.split(".").last()
            val rootScreenName = path.split(".").first()
            return ScreenMetadata(
                instanceId,
                screenName,
                rootScreenName,
            )
        }

    override fun onTryAgainTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.TryAgain",
            verb = UserActionVerb.TAPPED,
        )
        original.onTryAgainTapped()
    }

    /**
     * Logged as "<path>.Cancel", distinct from "<path>.TryAgain", so the two outcomes stay
     * separate in tracking.
     */
    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Cancel",
            verb = UserActionVerb.TAPPED,
        )
        original.onCancelTapped()
    }
}
