/*
 * Holds no state beyond the view model reference; each invocation passes the party id unchanged to
 * the view model's near-party gesture handler.
 */
package live.bunch.viewmodel.party

import live.bunch.model.PartyId

/**
 * Adapts [PartyRoomViewModelImpl.onUnityBunchieLocationNearPartyGestured] to a suspending callback.
 */
internal class PartyRoomNearPartyGesturedHandler internal constructor(
    private val viewModel: PartyRoomViewModelImpl,
) : suspend (PartyId) -> Unit {
    override suspend operator fun invoke(id: PartyId) {
        viewModel.onUnityBunchieLocationNearPartyGestured(id)
    }
}
