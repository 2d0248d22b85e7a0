/*
 * Decorates a ClaimableRewardViewModel. Each data flow is wrapped lazily in a pass-through flow,
 * and button taps are reported to a UserActionTracker before being passed on. Screen metadata
 * comes from a dotted path built from parentPath.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.MarkdownContent
import live.bunch.model.URL

public class ClaimableRewardViewModelWithMetrics(
    private val original: ClaimableRewardViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ClaimableRewardViewModel, ScreenMetadataProvider {
    /**
     * With parentPath "Home.Feed" this gives "Home.Feed.ClaimableReward"; an empty parent gives
     * just "ClaimableReward".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "ClaimableReward"
    } else {
        "$parentPath.ClaimableReward"
    }

    /**
     * This block must stay below the declaration of path, because initializers run in order and
     * the metadata getter reads path.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    /**
     * Recomputed on each read. For "Home.Feed.ClaimableReward" the second argument is
     * "ClaimableReward" and the third is "Home".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
                            instanceId,
                            path.split(".").last(),
                            path.split(".").first()
                        )

    override val imageUrl: Flow<URL> by lazy { ImageUrlFlow(original.imageUrl) }

    override val title: Flow<String> by lazy { TitleFlow(original.title) }

    override val description: Flow<MarkdownContent> by lazy { DescriptionFlow(original.description) }

    override val actionButtonText: Flow<String> by lazy { ActionButtonTextFlow(original.actionButtonText) }

    override val isActionButtonLoading: Flow<Boolean> by lazy { ActionButtonLoadingFlow(original.isActionButtonLoading) }

    /**
     * Logs the tap under path plus ".ActionButton" before the wrapped model handles it.
     */
    override fun onActionButtonTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.ActionButton",
            UserActionVerb.TAPPED
        )
        original.onActionButtonTapped()
    }
}
