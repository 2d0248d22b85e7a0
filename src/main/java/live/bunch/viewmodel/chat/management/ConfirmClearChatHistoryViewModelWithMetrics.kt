/*
 * Adds user action tracking to a clear chat history confirmation view model: each tap logs a
 * path-qualified action and then calls the wrapped model. The path appends
 * "ConfirmClearChatHistory" to the parent path. The metadata getter splits the path on dots and
 * uses its first and last segments. At construction, the metadata is handed to the wrapped model
 * if it implements ScreenMetadataAware.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmClearChatHistoryViewModelWithMetrics(
    private val original: ConfirmClearChatHistoryViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ConfirmClearChatHistoryViewModel, ScreenMetadataProvider {
    private val path =
        if (parentPath.isEmpty()) "ConfirmClearChatHistory"
        else "$parentPath.ConfirmClearChatHistory"

    override val metadata get() = ScreenMetadata(
        instanceId,
        path.split(".").last(),
        path.split(".").first()
    )

    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override fun onConfirmTapped() {
        // With a parent path of "Chat", this logs "Chat.ConfirmClearChatHistory.Confirm".
        userActionTracker.userPerformedAction(metadata, "$path.Confirm", UserActionVerb.TAPPED)
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
        original.onCancelTapped()
    }
}
