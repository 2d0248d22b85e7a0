/*
 * Non-suspending callback that holds only the view model and passes each chosen activity selection
 * unchanged to its breakout activity handler, returning nothing.
 */
package live.bunch.viewmodel.party

import live.bunch.model.activity.ActivitySelection

/**
 * Forwards to [PartyRoomViewModelImpl.onUnityStartBreakoutPartyActivitySelected].
 */
internal class PartyRoomStartBreakoutActivityHandler internal constructor(
    private val viewModel: PartyRoomViewModelImpl,
) : (ActivitySelection) -> Unit {
    override operator fun invoke(selection: ActivitySelection) {
        viewModel.onUnityStartBreakoutPartyActivitySelected(selection)
    }
}
