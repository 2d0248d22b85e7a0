/*
 * Wraps the dialog view model so that each tap is logged to a UserActionTracker before it is
 * forwarded to the wrapped instance. A dot-joined screen path is built once at construction. When
 * the wrapped object is ScreenMetadataAware, metadata derived from that path is pushed into it.
 */
package live.bunch.viewmodel.space.customize_home.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class ConfirmResetSpaceCustomizationsViewModelWithMetrics(
    private val original: ConfirmResetSpaceCustomizationsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ConfirmResetSpaceCustomizationsViewModel, ScreenMetadataProvider {

    /**
     * With parentPath "Space.Home" this gives "Space.Home.ConfirmResetSpaceCustomizations", and
     * with an empty parent it gives just "ConfirmResetSpaceCustomizations".
     */
    private val path = buildString {
        if (parentPath.isEmpty()) {
            append("ConfirmResetSpaceCustomizations")
        } else {
            append(parentPath)
            append(".")
            append("ConfirmResetSpaceCustomizations")
        }
    }

    /**
     * This must come after path, because the metadata getter reads it.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Recomputed on each read: the second field is the last path segment and the third is the
     * first, so "Space.Home.ConfirmResetSpaceCustomizations" gives
     * "ConfirmResetSpaceCustomizations" and "Space".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onConfirmTapped() {
        // Tracking runs before forwarding, so the tap is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.Confirm", UserActionVerb.TAPPED)
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
