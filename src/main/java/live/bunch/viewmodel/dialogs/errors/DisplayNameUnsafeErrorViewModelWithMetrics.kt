/*
 * Decorates a DisplayNameUnsafeErrorViewModel with analytics. It builds a dotted screen path under
 * the parent path and derives screen metadata from it. It passes that metadata to the wrapped
 * model when that model accepts metadata, and logs each Okay tap before forwarding it.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class DisplayNameUnsafeErrorViewModelWithMetrics(
    private val original: DisplayNameUnsafeErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : DisplayNameUnsafeErrorViewModel, ScreenMetadataProvider {
    /**
     * Path is declared above init so it is already set when init reads metadata. A parent of
     * "Home" gives "Home.DisplayNameUnsafeError", and an empty parent gives just
     * "DisplayNameUnsafeError".
     */
    private val path: String = if (parentPath.isEmpty())
        "DisplayNameUnsafeError"
    else
        "$parentPath.DisplayNameUnsafeError"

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

    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Okay",
            verb = UserActionVerb.TAPPED,
        )
        original.onOkayTapped()
    }
}
