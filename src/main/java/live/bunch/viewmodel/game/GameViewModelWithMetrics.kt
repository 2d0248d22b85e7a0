/*
 * Wraps a GameViewModel to supply screen metadata for metrics. It appends Game to the dotted
 * parent path, and at construction it pushes that metadata into the wrapped object when that
 * object accepts metadata.
 */
package live.bunch.viewmodel.game

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class GameViewModelWithMetrics(
    private val original: GameViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : GameViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "Game" else "$parentPath.Game"

    /**
     * path must be declared above this block because the metadata getter reads it during
     * construction.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * With an empty parent the path is just "Game", so the first and last segments are both
     * "Game".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

}
