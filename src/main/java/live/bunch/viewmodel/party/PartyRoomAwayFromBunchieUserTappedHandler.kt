/*
 * Holds no state beyond the view model reference; each invocation passes the account id unchanged
 * to the view model's away-from-bunchie tap handler.
 */
package live.bunch.viewmodel.party

import live.bunch.model.AccountId

/**
 * Adapts [PartyRoomViewModelImpl.onUnityAwayFromBunchieUserTapped] to a suspending callback.
 */
internal class PartyRoomAwayFromBunchieUserTappedHandler internal constructor(
    private val viewModel: PartyRoomViewModelImpl,
) : suspend (AccountId) -> Unit {
    override suspend operator fun invoke(id: AccountId) {
        viewModel.onUnityAwayFromBunchieUserTapped(id)
    }
}
