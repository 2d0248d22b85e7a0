/*
 * Wraps a ConfirmEndKaraokeViewModel so that each tap is logged as a TAPPED user action before the
 * call is forwarded. The dotted path is the parent path plus ConfirmEndKaraoke, and metadata is
 * rebuilt from it on every read.
 */
package live.bunch.viewmodel.karaoke

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmEndKaraokeViewModelWithMetrics(
    private val original: ConfirmEndKaraokeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ConfirmEndKaraokeViewModel, ScreenMetadataProvider {

    private val path =
        if (parentPath.isEmpty()) "ConfirmEndKaraoke" else "$parentPath.ConfirmEndKaraoke"

    /**
     * With parentPath "Room.Stage", path becomes "Room.Stage.ConfirmEndKaraoke", giving path
     * "ConfirmEndKaraoke" and rootPath "Room".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * This works only because path is declared above, since property initializers and init blocks
     * run in declaration order.
     */
    init {(original as? ScreenMetadataAware)?.let { it.metadata = this.metadata } }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Cancel",
            verb = UserActionVerb.TAPPED
        )
        original.onCancelTapped()
    }

    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Confirm",
            verb = UserActionVerb.TAPPED
        )
        original.onConfirmTapped()
    }
}
