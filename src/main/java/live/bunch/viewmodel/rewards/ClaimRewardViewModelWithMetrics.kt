/*
 * Wraps a ClaimRewardViewModel, reporting continue and shop taps to the UserActionTracker under a
 * dotted screen path before forwarding each call to the wrapped model.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ClaimRewardViewModelWithMetrics(
    private val original: ClaimRewardViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ClaimRewardViewModel, ScreenMetadataProvider {

    /**
     * With parentPath "Home" this is "Home.ClaimReward"; with an empty parent it is just
     * "ClaimReward".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "ClaimReward"
    } else {
        "$parentPath.${"ClaimReward"}"
    }

    init {
        // Shares this wrapper's metadata with a wrapped model that accepts it.
        if (original is ScreenMetadataAware) original.metadata = metadata
    }

    /**
     * "Home.ClaimReward" gives name "ClaimReward" and fragmentName "Home"; recomputed on every
     * read.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split('.').last(),
            path.split('.').first()
        )
    override val showButtons: Flow<Boolean> by lazy { original.showButtons.map { it } }
    override fun onContinueTapped() {
        // Logged before delegating, as "<path>.Continue", even if the wrapped handler then throws.
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Continue",
            UserActionVerb.TAPPED
        )
        original.onContinueTapped()
    }

    override fun onShopForItemsTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ShopForItems",
            UserActionVerb.TAPPED
        )
        original.onShopForItemsTapped()
    }

    override fun onReadyForUnity() {
        original.onReadyForUnity()
    }
}
