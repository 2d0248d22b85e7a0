package live.bunch.viewmodel.chat.management.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

/**
 * Adds metrics to the [RemoveGroupMemberRetryErrorViewModel].
 * Wraps each interaction to track user interactions.
 *
 * @param original The original [RemoveGroupMemberRetryErrorViewModel] instance to add metrics to
 * @param userActionTracker The [UserActionTracker] to track user actions to
 * @param instanceId The instance number of this view model
 * @param parentPath The path of the parent's metadata
 */
class RemoveGroupMemberRetryErrorViewModelWithMetrics(
    private val original: RemoveGroupMemberRetryErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : RemoveGroupMemberRetryErrorViewModel by original, ScreenMetadataProvider {

    /**
     * A blank parentPath makes this dialog the root of the path.
     */
    private val path = if (parentPath.isEmpty())
        "RemoveGroupMemberRetryError"
    else
        "$parentPath.RemoveGroupMemberRetryError"

    /**
     * Placed after path so the metadata getter sees a set value when this runs.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    /**
     * For "Chat.RemoveGroupMemberRetryError" the name is "RemoveGroupMemberRetryError" and
     * screenName is "Chat".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Logging comes before forwarding, so a retry is recorded even if producing the result fails.
     */
    override fun onTryAgainTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.TryAgain", UserActionVerb.TAPPED)
        original.onTryAgainTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
