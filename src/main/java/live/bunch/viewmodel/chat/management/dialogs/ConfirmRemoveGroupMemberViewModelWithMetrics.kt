package live.bunch.viewmodel.chat.management.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * Adds metrics to the [ConfirmRemoveGroupMemberViewModel].
 * Wraps each interaction to track user interactions.
 *
 * @param original The original [ConfirmRemoveGroupMemberViewModel] instance to add metrics to
 * @param userActionTracker The [UserActionTracker] to track user actions to
 * @param instanceId The instance number of this view model
 * @param parentPath The path of the parent's metadata
 */
class ConfirmRemoveGroupMemberViewModelWithMetrics(
    private val original: ConfirmRemoveGroupMemberViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ConfirmRemoveGroupMemberViewModel by original, ScreenMetadataProvider {

    /**
     * A blank parentPath gives just "ConfirmRemoveGroupMember". Otherwise the name is appended
     * after a dot.
     */
    private val path = if (parentPath.isEmpty())
        "ConfirmRemoveGroupMember"
    else
        "$parentPath.ConfirmRemoveGroupMember"

    /**
     * Must follow path, because metadata reads it while the object is being built.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    /**
     * For "Chat.ConfirmRemoveGroupMember" the name is "ConfirmRemoveGroupMember" and screenName is
     * "Chat". With no parent, both are the same segment.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * The metric is logged first and the result produced second.
     */
    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Confirm", UserActionVerb.TAPPED)
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
