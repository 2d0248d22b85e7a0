/*
 * Decorates a DirectChatViewModel so that screen views, exits and profile-picture taps are first
 * reported to the UserActionTracker and then passed to the wrapped model. A dotted path built from
 * the parent path names each event and feeds the screen metadata, which is also handed to the
 * wrapped model if it accepts metadata.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatCID
import live.bunch.viewmodel.wrapViewModel

internal class DirectChatViewModelWithMetrics(
    private val original: DirectChatViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : DirectChatViewModel, ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty()) "DirectChat" else "$parentPath.DirectChat"
    /**
     * This block must stay below the path declaration, because the metadata getter reads path and
     * properties initialise in declaration order.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }
    /**
     * Recomputed on every read. For parentPath "Home" the path is "Home.DirectChat", giving
     * "DirectChat" and "Home" as the last two arguments; an empty parentPath gives "DirectChat"
     * for both.
     */
    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
    /**
     * Wrapped once, on first access; any header subtype other than the three listed throws.
     */
    override val header: ChatViewModel.HeaderViewModel by lazy {
        when(val vm = original.header) {
            is ChatViewModel.UserHeaderViewModel -> vm.wrapViewModel(userActionTracker, instanceId, path)
            is ChatViewModel.GroupHeaderViewModel -> vm.wrapViewModel(userActionTracker, instanceId, path)
            is ChatViewModel.ClubHeaderViewModel -> vm.wrapViewModel(userActionTracker, instanceId, path)
            else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.chat.ChatViewModel.UserHeaderViewModel, live.bunch.viewmodel.chat.ChatViewModel.GroupHeaderViewModel, live.bunch.viewmodel.chat.ChatViewModel.ClubHeaderViewModel].")
        }
    }
    override val cid: Flow<ChatCID?> by lazy {
        original.cid.map { it }
    }
    override val isLoading: Flow<Boolean> by lazy {
        original.isLoading.map { it }
    }
    override fun onMessageProfilePictureTapped(accountId: AccountId) {
        // The action is recorded before delegating, so it is logged even if the wrapped call
        // fails.
        userActionTracker.userPerformedAction(metadata, "$path.MessageProfilePicture", UserActionVerb.TAPPED)
        original.onMessageProfilePictureTapped(accountId)
    }
    override fun onScreenViewed() {
        userActionTracker.userPerformedAction(metadata, "$path.Screen", UserActionVerb.VIEWED)
        original.onScreenViewed()
    }
    override fun onScreenExited() {
        userActionTracker.userPerformedAction(metadata, "$path.Screen", UserActionVerb.EXITED)
        original.onScreenExited()
    }
}
