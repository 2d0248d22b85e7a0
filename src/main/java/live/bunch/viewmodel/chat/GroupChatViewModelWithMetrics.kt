/*
 * Decorates a GroupChatViewModel so taps and screen view and exit events are reported to the
 * action tracker before they reach the wrapped model. Screen metadata is derived from a dotted
 * path ending in "GroupChat" and is pushed into the wrapped model if it accepts it. The header is
 * wrapped on first access by the wrapper that matches its concrete type. That wrapper gets this
 * screen's tracker, instance id and path, so its actions are nested under this screen. The data
 * flows are passed through with their values unchanged.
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

/**
 * A wrapper [GroupChatViewModel] that tracks user/system actions.
 */
class GroupChatViewModelWithMetrics(
    private val original: GroupChatViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : GroupChatViewModel,
    ScreenMetadataProvider {

	private val path = "${parentPath}${if (parentPath.isEmpty()) "" else "."}GroupChat"

	/**
	 * Depends on path being initialized above it, because the metadata getter reads path.
	 */
	init {
		(original as? ScreenMetadataAware)?.metadata = metadata
	}

    override val metadata: ScreenMetadata
		get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Lazy, so the original header is read and wrapped only on first access, and the same wrapper
     * is returned afterwards; a header of any other subtype makes that first access throw.
     */
    override val header: ChatViewModel.HeaderViewModel by lazy {
        when (val it = original.header) {
            is ChatViewModel.UserHeaderViewModel -> it.wrapViewModel(userActionTracker = userActionTracker, screenInstanceId = instanceId, path = path)
            is ChatViewModel.GroupHeaderViewModel -> it.wrapViewModel(userActionTracker = userActionTracker, screenInstanceId = instanceId, path = path)
            is ChatViewModel.ClubHeaderViewModel -> it.wrapViewModel(userActionTracker = userActionTracker, screenInstanceId = instanceId, path = path)
            else -> throw Exception("""
            Unrecognized view model found.
            Possible types: [live.bunch.viewmodel.chat.ChatViewModel.UserHeaderViewModel, live.bunch.viewmodel.chat.ChatViewModel.GroupHeaderViewModel, live.bunch.viewmodel.chat.ChatViewModel.ClubHeaderViewModel].
        """.trimIndent())
        }
    }

    /**
     * Re-emits the original flow's values unchanged; lazy keeps a single Flow instance for each
     * wrapper.
     */
    override val cid: Flow<ChatCID?> by lazy {
        original.cid.map { it }
    }

    override val isLoading: Flow<Boolean> by lazy {
        original.isLoading.map { it }
    }

    override fun onMessageProfilePictureTapped(accountId: AccountId) {
        // Only the tap is recorded; the account id is passed on but not tracked.
        userActionTracker.userPerformedAction(metadata, "${path}.MessageProfilePicture", UserActionVerb.TAPPED)
        original.onMessageProfilePictureTapped(accountId)
    }

    override fun onScreenViewed() {
        // View and exit share the path's ".Screen" target and differ only in the verb.
        userActionTracker.userPerformedAction(metadata, "${path}.Screen", UserActionVerb.VIEWED)
        original.onScreenViewed()
    }

    override fun onScreenExited() {
        userActionTracker.userPerformedAction(metadata, "${path}.Screen", UserActionVerb.EXITED)
        original.onScreenExited()
    }

}
