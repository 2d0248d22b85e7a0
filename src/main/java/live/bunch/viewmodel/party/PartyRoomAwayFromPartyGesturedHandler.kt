/*
 * Holds no state beyond the view model reference; each invocation passes the party id unchanged to
 * the view model's away-from-party gesture handler.
 */
package live.bunch.viewmodel.party

import live.bunch.model.PartyId

/**
 * Adapts [PartyRoomViewModelImpl.onUnityBunchieLocationAwayFromPartyGestured] to a suspending callback.
 */
internal class PartyRoomAwayFromPartyGesturedHandler internal constructor(
    private val viewModel: PartyRoomViewModelImpl,
) : suspend (PartyId) -> Unit {
    override suspend operator fun invoke(id: PartyId) {
        viewModel.onUnityBunchieLocationAwayFromPartyGestured(id)
    }
}
