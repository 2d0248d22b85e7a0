/*
 * Decorates a system dialog view model so each button tap is first logged to a user action tracker
 * under a dotted path, then passed to the wrapped model. The path is the parent path joined to the
 * dialog's metrics name. It also yields screen metadata built from that path, and hands that
 * metadata to the wrapped model if it accepts it.
 */
package live.bunch.viewmodel.notifications

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class StandardSystemDialogViewModelWithMetrics(
    private val original: StandardSystemDialogViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : StandardSystemDialogViewModel, ScreenMetadataProvider {

    override val type: SystemDialogType by lazy { original.type }

    override val metricsFriendlyName: String by lazy { original.metricsFriendlyName }

    /**
     * This initializer reads metricsFriendlyName during construction. With parentPath "Home" and
     * name "Alert" the path is "Home.Alert", and with an empty parent it is just "Alert".
     */
    private val path: String =
        if (parentPath.isEmpty()) {
            metricsFriendlyName
        } else {
            "$parentPath.$metricsFriendlyName"
        }

    /**
     * This block must stay after the path initializer, because the metadata getter reads path. The
     * wrapped model receives one metadata value made at construction.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    //  region StandardSystemDialogViewModel

    override fun onPositiveButtonTapped() {
        // The tap is logged before the call is passed on, so it is recorded even if the wrapped
        // handler throws.
        userActionTracker.userPerformedAction(
            metadata,
            "$path.PositiveButton",
            UserActionVerb.TAPPED
        )
        original.onPositiveButtonTapped()
    }

    override fun onNegativeButtonTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.NegativeButton",
            UserActionVerb.TAPPED
        )
        original.onNegativeButtonTapped()
    }

    //  endregion

    //  region ScreenMetadataProvider

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    //  endregion
}
