/*
 * Decorates a confirmation view model so that each tap is reported to the user action tracker,
 * with screen metadata, before the wrapped model handles it. If the wrapped model accepts
 * metadata, it is given that metadata at construction.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmNoStatusUpdateViewModelWithMetrics(
    private val original: ConfirmNoStatusUpdateViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ConfirmNoStatusUpdateViewModel, ScreenMetadataProvider {

    /**
     * With parent path "Profile", the path becomes "Profile.ConfirmNoStatusUpdate"; an empty
     * parent leaves only the screen name.
     */
    private val path = if (parentPath.isEmpty()) "ConfirmNoStatusUpdate" else "$parentPath.ConfirmNoStatusUpdate"

    /**
     * Rebuilt on every read. The name is the last dot segment and the feature is the first, so a
     * path without a parent gives the same value for both.
     */
    override val metadata: ScreenMetadata
        get() =
            ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Confirm", UserActionVerb.TAPPED)
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }

    init {
        (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
    }
}
