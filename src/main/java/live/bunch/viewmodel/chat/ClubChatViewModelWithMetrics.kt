/*
 * Decorates a ClubChatViewModel so that taps, screen views and exits are reported to a
 * UserActionTracker before the same call goes to the wrapped model. The header, cid and isLoading
 * values are built from the wrapped model on first access, and the header is wrapped with the same
 * tracker, instance id and path. Screen metadata is rebuilt on every read from the instance id and
 * the dotted path.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatCID
import live.bunch.viewmodel.wrapViewModel

internal class ClubChatViewModelWithMetrics(
    private val original: ClubChatViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ClubChatViewModel, ScreenMetadataProvider {

    /**
     * Dotted path of nested screens: an empty parent gives "ClubChat", and a parent of "Home"
     * gives "Home.ClubChat".
     */
    private val path = if (parentPath.isEmpty()) { "ClubChat" } else { "$parentPath.ClubChat" }

    /**
     * Must stay below the path declaration, because the metadata getter reads path and
     * initializers run in source order.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    override val header: ChatViewModel.HeaderViewModel by lazy {
        when (val header = original.header) {
            is ChatViewModel.UserHeaderViewModel  -> header.wrapViewModel(userActionTracker, instanceId, path)
            is ChatViewModel.GroupHeaderViewModel -> header.wrapViewModel(userActionTracker, instanceId, path)
            is ChatViewModel.ClubHeaderViewModel  -> header.wrapViewModel(userActionTracker, instanceId, path)
            else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.chat.ChatViewModel.UserHeaderViewModel, live.bunch.viewmodel.chat.ChatViewModel.GroupHeaderViewModel, live.bunch.viewmodel.chat.ChatViewModel.ClubHeaderViewModel].")
        }
    }

    override val cid: Flow<ChatCID?> by lazy { CidMappingFlow(original.cid) }

    override val isLoading: Flow<Boolean> by lazy { LoadingMappingFlow(original.isLoading) }

    /**
     * For the path "Home.ClubChat" this passes the last segment "ClubChat" and the first segment
     * "Home"; with no parent, both are "ClubChat".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onMessageProfilePictureTapped(accountId: AccountId) {
        // Tracking comes before delegation, so the event is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.MessageProfilePicture",
            verb = UserActionVerb.TAPPED
        )
        original.onMessageProfilePictureTapped(accountId)
    }

    override fun onScreenViewed() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Screen",
            verb = UserActionVerb.VIEWED
        )
        original.onScreenViewed()
    }

    override fun onScreenExited() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Screen",
            verb = UserActionVerb.EXITED
        )
        original.onScreenExited()
    }
}
