/*
 * Wraps another view model, passes its three flows through unchanged, and reports screen metadata
 * built from the instance id and a dotted path. On construction, that metadata is handed to the
 * wrapped object if it accepts it.
 */
package live.bunch.viewmodel.onboarding.post_onboarding_dialogs.buzz_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

internal class OnboardingBuzzFriendViewModelWithMetrics(
    private val original: OnboardingBuzzFriendViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : OnboardingBuzzFriendViewModel, ScreenMetadataProvider {
    /**
     * With parent "Onboarding", the path becomes "Onboarding.OnboardingBuzzFriend"; with an empty
     * parent, it is just "OnboardingBuzzFriend".
     */
    private val path = if (parentPath.isEmpty()) "OnboardingBuzzFriend" else "$parentPath.OnboardingBuzzFriend"

    /**
     * Must follow the path initializer, because the metadata getter reads path.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override val firstName by lazy {
        original.firstName.map { it }
    }

    override val profilePicture by lazy {
        original.profilePicture.map { it }
    }

    override val isLoading by lazy {
        original.isLoading.map { it }
    }

    /**
     * Rebuilt on each read, with the last path segment passed before the first:
     * "Onboarding.OnboardingBuzzFriend" gives "OnboardingBuzzFriend", then "Onboarding".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )
}
