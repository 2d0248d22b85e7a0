/*
 * Wraps a GameBottomCardViewModel so that each tap or swipe handler first reports a user action to
 * the tracker and then calls the wrapped model. Every flow and the diffable key pass through
 * unchanged. On construction it hands its screen metadata to the wrapped model, if that model
 * accepts it. Both the metadata and the action names come from a dot-separated path built from the
 * parent path.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.InstallStore
import live.bunch.model.URL
import live.bunch.viewmodel.lists.DiffableKey

internal class GameBottomCardViewModelWithMetrics(
    private val original: GameBottomCardViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : GameBottomCardViewModel, ScreenMetadataProvider {

    /**
     * Example: parentPath "Party" gives "Party.GameBottomCard", and an empty parent gives
     * "GameBottomCard" with no leading dot.
     */
    private val path = if (parentPath.isEmpty()) "GameBottomCard" else "$parentPath.GameBottomCard"

    /**
     * This must come after path is set, because reading metadata reads path.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Rebuilt on every read. For "Party.GameBottomCard" the second argument is "GameBottomCard"
     * and the third is "Party". With no parent, both are "GameBottomCard".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    /**
     * Each flow is created once, on first access, and map { it } forwards every value unchanged.
     */
    override val isVisible: Flow<Boolean> by lazy {
        original.isVisible.map { it }
    }
    override val state: Flow<GameCardState> by lazy {
        original.state.map { it }
    }
    override val installStore: Flow<InstallStore> by lazy {
        original.installStore.map { it }
    }
    override val title: Flow<String?> by lazy {
        original.title.map { it }
    }
    override val subtitle: Flow<String?> by lazy {
        original.subtitle.map { it }
    }
    override val iconUrl: Flow<URL?> by lazy {
        original.iconUrl.map { it }
    }
    override val diffableKey: DiffableKey by lazy {
        original.diffableKey
    }
    override fun onLaunchGameTapped() {
        // The action is tracked before delegating, so it is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.LaunchGame", UserActionVerb.TAPPED)
        return original.onLaunchGameTapped()
    }
    override fun onDownloadTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Download", UserActionVerb.TAPPED)
        return original.onDownloadTapped()
    }
    override fun onOpenInStoreTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.OpenInStore", UserActionVerb.TAPPED)
        return original.onOpenInStoreTapped()
    }
    override fun onCloseTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Close", UserActionVerb.TAPPED)
        return original.onCloseTapped()
    }
    override fun onSwipeDownGestured() {
        // Swipes are recorded with GESTURED rather than TAPPED.
        userActionTracker.userPerformedAction(metadata, "$path.SwipeDown", UserActionVerb.GESTURED)
        return original.onSwipeDownGestured()
    }
}
