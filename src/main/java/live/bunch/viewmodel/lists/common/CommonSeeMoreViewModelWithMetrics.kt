/*
 * Wraps a see-more view model so that each tap is recorded as a user action before it is
 * delegated, while count passes through unchanged. The path, built from the parent path, names the
 * screen metadata, which is also pushed into the wrapped model when that model accepts metadata.
 */
package live.bunch.viewmodel.lists.common

import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class CommonSeeMoreViewModelWithMetrics(
    private val original: CommonSeeMoreViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : CommonSeeMoreViewModel, ScreenMetadataProvider {
    private val path = (if (parentPath.isEmpty()) {
        "CommonSeeMore"
    } else {
        "$parentPath.CommonSeeMore"
    })

    override val count by lazy {
        original.count.map { returnedFlowFromOriginal ->
            returnedFlowFromOriginal
        }
    }

    /**
     * Runs after path is set, because the metadata getter reads it.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Rebuilt on each read; for parent path "Feed.List" the path is "Feed.List.CommonSeeMore",
     * which gives rootClassName "Feed" and className "CommonSeeMore".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    override fun onItemTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)

        original.onItemTapped()
    }
}
