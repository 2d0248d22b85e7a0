/*
 * Wraps a confirm-block view model so that each tap is first reported to the user action tracker
 * and then forwarded unchanged to the wrapped model.
 */
package live.bunch.viewmodel.user_profile.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmBlockViewModelWithMetrics(
    private val original: ConfirmBlockViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ConfirmBlockViewModel, ScreenMetadataProvider {
    /**
     * A parent of "Profile" gives "Profile.ConfirmBlock". An empty parent gives just
     * "ConfirmBlock", so the metadata then uses that one segment as both first and last.
     */
    private val path: String = if (parentPath.isEmpty()) "ConfirmBlock" else "$parentPath.ConfirmBlock"

    /**
     * This block runs after path is initialised, because metadata reads it. Moving it above the
     * path declaration would make it read an unset path.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Confirm", UserActionVerb.TAPPED)
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
