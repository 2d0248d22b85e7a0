/*
 * Wraps another ChangeOrEndInstantGameViewModel so that each tap is first reported to the
 * UserActionTracker under a dotted path, then forwarded to the wrapped model. The flows pass
 * through unchanged. At construction, the wrapped model receives this screen's metadata if it is
 * ScreenMetadataAware.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class ChangeOrEndInstantGameViewModelWithMetrics(
    private val original: ChangeOrEndInstantGameViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String) : ChangeOrEndInstantGameViewModel, ScreenMetadataProvider {

    /**
     * With parent "Party" the path is "Party.ChangeOrEndInstantGame"; with an empty parent it is
     * just the tag, so no leading dot appears.
     */
    private val path = if (parentPath.isEmpty()) TAGS else "$parentPath.$TAGS"
    /**
     * Rebuilt on every read. For "Party.ChangeOrEndInstantGame" the name is the last segment and
     * the other field is the first segment, "Party"; with no parent, both are the tag.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    init {
        (original as? ScreenMetadataAware)?.let { it.setMetadata(metadata) }
    }

    /**
     * Tracking runs before delegation, so the tap is recorded even if the wrapped handler throws.
     */
    override fun onLeavePartyTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.LeaveParty", UserActionVerb.TAPPED)
        original.onLeavePartyTapped()
    }

    override fun onLeaveForHomeTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.LeaveForHome", UserActionVerb.TAPPED)
        original.onLeaveForHomeTapped()
    }

    override fun onChangeActivityTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ChangeActivity", UserActionVerb.TAPPED)
        original.onChangeActivityTapped()
    }

    override fun onEndForAllTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.EndForAll", UserActionVerb.TAPPED)
        original.onEndForAllTapped()
    }

    /**
     * Built once on first access; values pass through unchanged.
     */
    override val gameName: Flow<String> by lazy {
        original.gameName.map { 
            it
        }
    }
    override val choices: Flow<List<ChangeOrEndInstantGameViewModel.Choice>> by lazy {
        original.choices.map { 
            it.map { choice -> choice }
        }
    }

    companion object {
        private const val TAGS = "ChangeOrEndInstantGame"
    }
}
