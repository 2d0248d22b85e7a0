/*
 * Wraps a YouTube bottom card view model so that each tap or swipe is reported to the user action
 * tracker before it goes to the wrapped model. Content flows and the diffable key are passed
 * through unchanged. Screen metadata comes from the instance id and a dot-separated path.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.viewmodel.lists.DiffableKey

class YouTubeBottomCardViewModelWithMetrics(
    private val original: YouTubeBottomCardViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : YouTubeBottomCardViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives "YouTubeBottomCard"; a parent of "Party" gives
     * "Party.YouTubeBottomCard".
     */
    private val path = if (parentPath.isEmpty()) "YouTubeBottomCard" else "$parentPath.YouTubeBottomCard"

    /**
     * This block must stay below path, because the metadata getter reads path and initializers run
     * in declaration order.
     */
    init {
        // Hand the wrapped view model the metadata of this screen, if it can take it
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Rebuilt on every read. For "Party.YouTubeBottomCard" it passes "YouTubeBottomCard" and then
     * "Party"; with no parent, both values are "YouTubeBottomCard".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * Lazy, so the mapped flow is built once on first read; map { it } passes each value through
     * unchanged.
     */
    override val thumbnailUrl: Flow<URL?> by lazy { original.thumbnailUrl.map { it } }

    override val title: Flow<String?> by lazy { original.title.map { it } }

    override val channelTitle: Flow<String?> by lazy { original.channelTitle.map { it } }

    override val viewCount: Flow<Long?> by lazy { original.viewCount.map { it } }

    override val diffableKey: DiffableKey by lazy { original.diffableKey }

    override fun onChangeVideoTapped() {
        // Logged before delegating, for example as "Party.YouTubeBottomCard.ChangeVideo" when the
        // parent is "Party".
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ChangeVideo",
            UserActionVerb.TAPPED
        )
        original.onChangeVideoTapped()
    }

    override fun onStopWatchingTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.StopWatching",
            UserActionVerb.TAPPED
        )
        original.onStopWatchingTapped()
    }

    override fun onTermsOfServiceTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.TermsOfService",
            UserActionVerb.TAPPED
        )
        original.onTermsOfServiceTapped()
    }

    override fun onPrivacyPolicyTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.PrivacyPolicy",
            UserActionVerb.TAPPED
        )
        original.onPrivacyPolicyTapped()
    }

    /**
     * Reported with GESTURED, unlike the tap handlers, which use TAPPED.
     */
    override fun onSwipeDownGestured() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.SwipeDown",
            UserActionVerb.GESTURED
        )
        original.onSwipeDownGestured()
    }
}
