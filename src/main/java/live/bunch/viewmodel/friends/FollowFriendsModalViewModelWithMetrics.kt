/*
 * Wraps a FollowFriendsModalViewModel so that each Knock or Join tap is first reported to a
 * UserActionTracker and then passed on to the wrapped model. Its state flows go through per-type
 * wrapper flows that leave values unchanged. A dotted path built from parentPath names the screen.
 * The metadata derived from that path is handed once, at construction, to the wrapped model if it
 * accepts metadata, and it is also attached to every tracked action.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ProfilePicture
import live.bunch.model.URL
import live.bunch.viewmodel.friends.FollowFriendsModalViewModel.ActionType
import live.bunch.viewmodel.friends.FollowFriendsModalViewModel.Destination

public class FollowFriendsModalViewModelWithMetrics(
    private val original: FollowFriendsModalViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : FollowFriendsModalViewModel, ScreenMetadataProvider {
    /**
     * Each flow is built on first access and then cached, so repeated reads return the same
     * wrapper around the wrapped model's flow.
     */
    override val profilePicture: Flow<ProfilePicture> by lazy { ProfilePictureFlow(upstream = original.profilePicture) }
    override val displayName: Flow<String> by lazy { DisplayNameFlow(upstream = original.displayName) }
    override val spaceIconUrl: Flow<URL?> by lazy { SpaceIconUrlFlow(upstream = original.spaceIconUrl) }
    override val destination: Flow<Destination> by lazy { DestinationFlow(upstream = original.destination) }
    override val actionType: Flow<ActionType> by lazy { ActionTypeFlow(upstream = original.actionType) }
    override val isActionButtonLoading: Flow<Boolean> by lazy { ActionButtonLoadingFlow(upstream =
            original.isActionButtonLoading
    ) }
    /**
     * Recomputed from path on every read. For parentPath "Home", path is
     * "Home.FollowFriendsModal", which gives screen name "FollowFriendsModal" and feature name
     * "Home".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            this.instanceId,
            path.split('.').last(),
            path.split('.').first(),
        )
    /**
     * An empty parentPath yields just "FollowFriendsModal", so the screen name and the feature
     * name are then the same. This must stay declared above the init block, which reads it through
     * metadata.
     */
    private val path: String = parentPath.takeIf { it.isEmpty() }?.let { "FollowFriendsModal" }
        ?: "$parentPath.FollowFriendsModal"
init {
    (original as? ScreenMetadataAware)?.setMetadata(metadata)
}
    override fun onKnockTapped() {
        // The tap is recorded before the wrapped model handles it, with call site "<path>.Knock".
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Knock",
            UserActionVerb.TAPPED,
        )
        return original.onKnockTapped()
    }

    override fun onJoinTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Join",
            UserActionVerb.TAPPED,
        )
        return original.onJoinTapped()
    }

}
