/*
 * Wraps a ClubFullErrorViewModel so that its single "okay" tap is tracked, under a control name
 * derived from the screen path, before being forwarded. If the wrapped model is
 * ScreenMetadataAware, it receives the screen metadata once, at construction.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ClubFullErrorViewModelWithMetrics(
    private val original: ClubFullErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ClubFullErrorViewModel, ScreenMetadataProvider {

    /**
     * Example: parentPath "Home.Club" gives "Home.Club.ClubFullError", and the control becomes
     * "Home.Club.ClubFullError.Okay".
     */
    private val path: String =
        when {
            parentPath.isEmpty() -> "ClubFullError"
            else -> "$parentPath.ClubFullError"
        }

    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * The names are "ClubFullError" and the first path segment, or "ClubFullError" twice when the
     * path has no parent.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Okay",
            verb = UserActionVerb.TAPPED,
        )
        original.onOkayTapped()
    }
}
