/*
 * Metrics decorator for the confirmation screen, built like the account one. Taps are tracked as
 * "<path>.Confirm" or "<path>.Cancel" before delegating. Metadata is pushed into the wrapped model
 * at construction when that model is ScreenMetadataAware.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ParentalControlsConfirmDisableViewModelWithMetrics(
    private val original: ParentalControlsConfirmDisableViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ParentalControlsConfirmDisableViewModel, ScreenMetadataProvider {

    /**
     * For example, a parent of "Settings.ParentalControls" gives type
     * "ParentalControlsConfirmDisable" and base screen "Settings", because metadata takes the last
     * and first path segments.
     */
    private val path = if (parentPath.isEmpty()) "ParentalControlsConfirmDisable"
                       else "$parentPath.ParentalControlsConfirmDisable"

    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override val metadata: ScreenMetadata
        get() {
            val metadataType = path.split(".").last()
            val baseScreen = path.split(".").first()
            return ScreenMetadata(instanceId, metadataType, baseScreen)
        }

    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Confirm", UserActionVerb.TAPPED)
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
