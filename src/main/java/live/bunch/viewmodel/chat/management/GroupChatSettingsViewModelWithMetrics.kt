package live.bunch.viewmodel.chat.management

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * Adds metrics to the [GroupChatSettingsViewModel].
 * Wraps each interaction to track user interactions.
 *
 * @param original The original [GroupChatSettingsViewModel] instance to add metrics to
 * @param userActionTracker The [UserActionTracker] to track user actions to
 * @param instanceId The instance number of this view model
 * @param parentPath The path of the parent's metadata
 */
class GroupChatSettingsViewModelWithMetrics(
    private val original: GroupChatSettingsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : GroupChatSettingsViewModel by original, ScreenMetadataProvider {

    /**
     * A blank parentPath makes this screen the root, so the path has no leading dot. With
     * parentPath "Chat" the path is "Chat.GroupChatSettings".
     */
    private val path = if (parentPath.isEmpty())
        "GroupChatSettings"
    else
        "$parentPath.GroupChatSettings"

    /**
     * This runs after path is set, because property initializers run in declaration order. The
     * metadata getter splits path, so moving this block above path would read a null path.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    // Snapshot of the original's choices, taken on first access
    override val visibleChoices: List<GroupChatSettingsViewModel.Choice> by lazy {
        // This copies the list on first read. Later changes to the original's choices are not seen
        // here.
        original.visibleChoices.map { it }
    }

    /**
     * The name is the last path segment and screenName is the first. For "Chat.GroupChatSettings"
     * that gives name "GroupChatSettings" and screenName "Chat". It is rebuilt on every read.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Each tap is recorded before it is forwarded, so the action is logged even if the original
     * throws.
     */
    override fun onAddMembersTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.AddMembers", UserActionVerb.TAPPED)
        original.onAddMembersTapped()
    }

    override fun onEditGroupNameTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.EditGroupName", UserActionVerb.TAPPED)
        original.onEditGroupNameTapped()
    }

    override fun onLeaveGroupTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.LeaveGroup", UserActionVerb.TAPPED)
        original.onLeaveGroupTapped()
    }

    override fun onClearChatHistoryTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ClearChatHistory", UserActionVerb.TAPPED)
        original.onClearChatHistoryTapped()
    }
}
