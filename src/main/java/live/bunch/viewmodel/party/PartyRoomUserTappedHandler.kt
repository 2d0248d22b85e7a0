/*
 * Non-suspending callback that forwards each tapped account id unchanged to the view model's
 * bunchie tap handler.
 */
package live.bunch.viewmodel.party

import live.bunch.model.AccountId

/**
 * Forwards to [PartyRoomViewModelImpl.onUnityBunchieUserTapped].
 */
internal class PartyRoomUserTappedHandler internal constructor(
    private val viewModel: PartyRoomViewModelImpl,
) : (AccountId) -> Unit {
    override operator fun invoke(accountId: AccountId) {
        viewModel.onUnityBunchieUserTapped(accountId)
    }
}
