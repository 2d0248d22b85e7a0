/*
 * Decorates a change-or-end-game view model with metrics. Each tap is reported to the tracker
 * under a dotted path, then forwarded unchanged to the wrapped instance.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ChangeOrEndGameViewModelWithMetrics(
    private val original: ChangeOrEndGameViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ChangeOrEndGameViewModel, ScreenMetadataProvider {

    /**
     * A parent of "Party" gives "Party.ChangeOrEndGame". An empty parent gives just
     * "ChangeOrEndGame", with no leading dot.
     */
    private val path = with(parentPath) {
        if (isEmpty()) "ChangeOrEndGame" else "$this.ChangeOrEndGame"
    }

    /**
     * This block must stay below path because metadata splits path. Initializers run in
     * declaration order, so moving it above would read path before it is set.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(this.metadata)
    }

    override val metadata: ScreenMetadata get() {
        return ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
    }

    override fun onChangeGameTapped() {
        userActionTracker.userPerformedAction(this.metadata, "$path.ChangeGame", UserActionVerb.TAPPED)
        
        original.onChangeGameTapped()
    }

    override fun onEndGameTapped() {
        userActionTracker.userPerformedAction(this.metadata, "$path.EndGame", UserActionVerb.TAPPED)
        
        original.onEndGameTapped()
    }
}
