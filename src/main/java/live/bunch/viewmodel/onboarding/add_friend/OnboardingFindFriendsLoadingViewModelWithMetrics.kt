/*
 * Metrics wrapper for the loading screen. It builds the dotted screen path, gives the screen
 * metadata to the wrapped model when that model accepts it, and passes progress and maximum
 * through unchanged. No user actions are tracked here.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class OnboardingFindFriendsLoadingViewModelWithMetrics(
    private val original: OnboardingFindFriendsLoadingViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String) : OnboardingFindFriendsLoadingViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) {
        "OnboardingFindFriendsLoading"
    } else {
        "$parentPath.OnboardingFindFriendsLoading"
    }

    override val metadata: ScreenMetadata get() =
        ScreenMetadata(instanceId,
            path.split(".").last(),
            path.split(".").first())

    /**
     * This block runs after path is initialised, so the metadata holds the final screen and class
     * names.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * The wrapped flow is read only on first access, and the map passes each value through as is.
     */
    override val loadingProgress: Flow<Int> by lazy { original.loadingProgress.map { it } }
    /**
     * The maximum is read once and cached, so later reads return that first value.
     */
    override val loadingMax: Int by lazy { original.loadingMax }
}
