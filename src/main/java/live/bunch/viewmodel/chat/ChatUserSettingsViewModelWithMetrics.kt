/*
 * Wraps another settings view model so that each tap is first reported to the user action tracker
 * under its own action path and then passed on unchanged. The screen path is fixed at
 * construction. Screen metadata built from that path is pushed into the wrapped model if it
 * accepts metadata.
 */
package live.bunch.viewmodel.chat

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ChatUserSettingsViewModelWithMetrics(
    private val original: ChatUserSettingsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ChatUserSettingsViewModel, ScreenMetadataProvider {

    /**
     * For parent "Chat" this gives "Chat.ChatUserSettings"; an empty parent gives just
     * "ChatUserSettings".
     */
    private val path = if (parentPath.isEmpty()) "ChatUserSettings" else "$parentPath.ChatUserSettings"

    /**
     * Runs after path is initialised because it is declared below it; moved above, the metadata
     * getter would split a path that is still null.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Built fresh on every read; for "Chat.ChatUserSettings" the second argument is
     * "ChatUserSettings" and the third "Chat", while a bare "ChatUserSettings" fills both.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onViewProfileTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ViewProfile", UserActionVerb.TAPPED)
        original.onViewProfileTapped()
    }

    override fun onBlockTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Block", UserActionVerb.TAPPED)
        original.onBlockTapped()
    }

    override fun onReportTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Report", UserActionVerb.TAPPED)
        original.onReportTapped()
    }

    override fun onClearChatHistoryTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ClearChatHistory", UserActionVerb.TAPPED)
        original.onClearChatHistoryTapped()
    }
}
