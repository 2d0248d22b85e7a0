/*
 * Wraps another claimed-reward view model for metrics: it derives a dotted screen path, gives its
 * screen metadata to the wrapped model if that model accepts it, logs the continue tap, then
 * delegates; the prize flow passes through unchanged.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ClaimedRewardViewModelWithMetrics internal constructor(
    private val original: ClaimedRewardViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ClaimedRewardViewModel,
    ScreenMetadataProvider {

    /**
     * An empty parent gives "ClaimedReward"; parent "Home" gives "Home.ClaimedReward".
     */
    private val path = if (parentPath.isEmpty()) "ClaimedReward" else "$parentPath.ClaimedReward"

    /**
     * path is declared above this block, so it is already set when metadata is built here.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Name is the last path segment and root the first: "Home.ClaimedReward" gives ClaimedReward
     * and Home.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override val prize: Flow<ClaimedRewardViewModel.Prize> by lazy { original.prize.map { it } }

    override fun onContinueTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Continue", UserActionVerb.TAPPED)
        original.onContinueTapped()
    }

}
