/*
 * Wraps a ConfirmEndInstantGameViewModel so that each tap is reported to the UserActionTracker as
 * the path plus an action name, then forwarded. The wrapped model gets this screen's metadata at
 * construction if it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class ConfirmEndInstantGameViewModelWithMetrics(
    private val original: ConfirmEndInstantGameViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String) : ConfirmEndInstantGameViewModel, ScreenMetadataProvider {

    /**
     * An empty parent path yields just the tag, so no leading dot appears.
     */
    private val path = if (parentPath.isEmpty()) TAGS else "$parentPath.$TAGS"
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    init {
        (original as? ScreenMetadataAware)?.let { it.setMetadata(metadata) }
    }

    /**
     * Tracking comes before delegation, so a tap is logged even if the wrapped handler throws.
     */
    override fun onEndGameTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.EndGame", UserActionVerb.TAPPED)
        original.onEndGameTapped()
    }

    override fun onKeepPlayingTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.KeepPlaying", UserActionVerb.TAPPED)
        original.onKeepPlayingTapped()
    }

    companion object {
        private const val TAGS = "ConfirmEndInstantGame"
    }
}
