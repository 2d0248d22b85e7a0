package live.bunch.viewmodel.friends.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.wrapViewModel

/**
 * Wraps another suggested-friend view model, records user actions under a dotted path and then
 * hands each call on to the wrapped one.
 */
class CommonSuggestedFriendViewModelWithMetrics(
    private val original: CommonSuggestedFriendViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : CommonSuggestedFriendViewModel,
    ScreenMetadataProvider {
    /**
     * For parentPath "Home.Feed" this is "Home.Feed.CommonSuggestedFriend"; an empty parent gives
     * just "CommonSuggestedFriend".
     */
    private val path = "${if (parentPath.isEmpty()) "" else "$parentPath."}CommonSuggestedFriend"

    /**
     * These flows pass the wrapped values through unchanged and are built on first access.
     */
    override val displayName: Flow<String?> by lazy { original.displayName.map { it } }
    override val profilePicture: Flow<ProfilePicture?> by lazy { original.profilePicture.map { it } }
    override val status: Flow<CommonSuggestedFriendViewModel.Status?> by lazy { original.status.map { it } }

    override fun onProfileTapped() {
        // The tap is recorded before delegating, so it is logged even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)
        original.onProfileTapped()
    }

    /**
     * The nested model is wrapped with this path as its parent, so its actions carry this prefix.
     */
    override val addFriendViewModel: AddFriendsModalViewModel.AddFriendViewModel by lazy {
        original.addFriendViewModel.wrapViewModel(userActionTracker, instanceId, path)
    }

    /**
     * This must stay below path's declaration, because the metadata getter reads path.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on every read from the last and first path segments, so
     * "Home.Feed.CommonSuggestedFriend" gives "CommonSuggestedFriend" and "Home".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
}
