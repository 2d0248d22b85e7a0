/*
 * Metrics decorator for the member settings view model. It builds a dotted path under the parent
 * path and exposes screen metadata from it. It logs a TAPPED action before forwarding each tap,
 * and it caches the wrapped model's name and choices on first read. At construction it pushes the
 * metadata into the wrapped model if that model is ScreenMetadataAware.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class GroupChatMemberSettingsViewModelWithMetrics(
    private val original: GroupChatMemberSettingsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : GroupChatMemberSettingsViewModel, ScreenMetadataProvider {

    /**
     * For example, parentPath "Chat.Details" gives "Chat.Details.GroupChatMemberSettings", and an
     * empty parent gives "GroupChatMemberSettings".
     */
    private val path = if (parentPath.isEmpty()) "GroupChatMemberSettings" else "$parentPath.GroupChatMemberSettings"

    /**
     * A new ScreenMetadata is built on each read. For the path above it uses
     * GroupChatMemberSettings as the last segment and Chat as the first; with an empty parent both
     * are GroupChatMemberSettings.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * This block must come after path, because metadata reads it and Kotlin runs initialisers in
     * declaration order.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    private val displayNameDelegate = lazy {
        original.displayName
    }
    override val displayName by displayNameDelegate

    /**
     * The list is copied once on first read, and later reads return that same list.
     */
    private val availableChoicesDelegate = lazy {
        original.availableChoices.map { it }
    }
    override val availableChoices by availableChoicesDelegate

    /**
     * Each tap is tracked before it is delegated, so it is logged even if the wrapped handler
     * throws.
     */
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

    override fun onRemoveFromChatTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.RemoveFromChat", UserActionVerb.TAPPED)
        original.onRemoveFromChatTapped()
    }
}
