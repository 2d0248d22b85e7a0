/*
 * Wraps another OnboardingJoinFriendViewModel and forwards its three flows unchanged, while also
 * serving as a ScreenMetadataProvider whose metadata comes from a dotted screen path.
 */
package live.bunch.viewmodel.onboarding.post_onboarding_dialogs.join_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.ProfilePicture

class OnboardingJoinFriendViewModelWithMetrics(
    private val original: OnboardingJoinFriendViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : OnboardingJoinFriendViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives "OnboardingJoinFriend", and a parent "Onboarding" gives
     * "Onboarding.OnboardingJoinFriend".
     */
    private val path = if (parentPath.isEmpty()) "OnboardingJoinFriend" else "$parentPath.OnboardingJoinFriend"

    init {
        // This runs after path is initialized, because Kotlin runs property initializers and init
        // blocks in declaration order.
        if (original is ScreenMetadataAware) original.setMetadata(metadata)
    }

    /**
     * It is rebuilt on each read: "A.B.OnboardingJoinFriend" passes "OnboardingJoinFriend", then
     * "A".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
    /**
     * Each lazy flow is built once, on first access.
     */
    override val firstName: Flow<String> by lazy { original.firstName.map { it } }
    override val profilePicture: Flow<ProfilePicture> by lazy { original.profilePicture.map { it } }
    override val isLoading: Flow<Boolean> by lazy { original.isLoading.map { it } }
}
