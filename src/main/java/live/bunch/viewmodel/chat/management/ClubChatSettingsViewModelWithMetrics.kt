/*
 * Wraps a club chat settings view model so that each tap is reported to the user action tracker
 * before it is forwarded to the wrapped model. The screen path is built once from the parent path,
 * and the metadata is rebuilt from that path on every read. At construction, the metadata is
 * passed to the wrapped model if it implements ScreenMetadataAware.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ClubChatSettingsViewModelWithMetrics(
    private val original: ClubChatSettingsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ClubChatSettingsViewModel, ScreenMetadataProvider {
    /**
     * For example, a parentPath of "Chat" gives "Chat.ClubChatSettings", and an empty parentPath
     * gives just "ClubChatSettings".
     */
    private val path = if (parentPath.isEmpty()) "ClubChatSettings" else "$parentPath.ClubChatSettings"

    /**
     * For "Chat.ClubChatSettings", the second argument is "ClubChatSettings" (the last segment)
     * and the third is "Chat" (the first segment). With no dots, both are the whole path.
     */
    override val metadata get() = ScreenMetadata(
        instanceId,
        path.split(".").last(),
        path.split(".").first()
    )

    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * The action is tracked before forwarding, so it is recorded even if the wrapped call throws.
     */
    override fun onVisitClubTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.VisitClub", UserActionVerb.TAPPED)
        original.onVisitClubTapped()
    }

    override fun onOpenClubDetailsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.OpenClubDetails", UserActionVerb.TAPPED)
        original.onOpenClubDetailsTapped()
    }

    override fun onClearChatHistoryTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ClearChatHistory", UserActionVerb.TAPPED)
        original.onClearChatHistoryTapped()
    }
}
