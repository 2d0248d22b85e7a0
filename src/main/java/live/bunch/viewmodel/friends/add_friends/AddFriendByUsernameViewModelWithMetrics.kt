/*
 * Reports each user event on an AddFriendByUsernameViewModel to UserActionTracker, then forwards
 * it to the wrapped model. The three state flows pass through unchanged. A dotted path built from
 * parentPath names each action and shapes the screen metadata, which is also given to the wrapped
 * model when it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class AddFriendByUsernameViewModelWithMetrics(
    private val original: AddFriendByUsernameViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : AddFriendByUsernameViewModel, ScreenMetadataProvider {

    override val username: Flow<String> by lazy { original.username.map { it } }

    override val isSendButtonLoading: Flow<Boolean> by lazy { original.isSendButtonLoading.map { it } }

    override val isSendButtonEnabled: Flow<Boolean> by lazy { original.isSendButtonEnabled.map { it } }

    /**
     * For example, an empty parentPath gives "AddFriendByUsername", and "Friends" gives
     * "Friends.AddFriendByUsername".
     */
    private val path: String = if (parentPath.isEmpty()) "AddFriendByUsername" else "$parentPath.AddFriendByUsername"

    /**
     * Must stay below the path declaration, because metadata reads path and properties initialise
     * in source order.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override fun onUsernameChanged(username: String) {
        userActionTracker.userPerformedAction(metadata, "$path.Username", UserActionVerb.CHANGED)
        original.onUsernameChanged(
            username = username,
        )
    }

    override fun onSendFriendRequestTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.SendFriendRequest", UserActionVerb.TAPPED)
        original.onSendFriendRequestTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
