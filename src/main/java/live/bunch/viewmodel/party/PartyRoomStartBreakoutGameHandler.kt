/*
 * Non-suspending callback holding only the view model; each chosen game key goes unchanged to its
 * breakout game handler.
 */
package live.bunch.viewmodel.party

import live.bunch.model.GameKey

/**
 * Forwards to [PartyRoomViewModelImpl.onUnityStartBreakoutPartyGameSelected].
 */
internal class PartyRoomStartBreakoutGameHandler internal constructor(
    private val viewModel: PartyRoomViewModelImpl,
) : (GameKey) -> Unit {
    override operator fun invoke(gameKey: GameKey) {
        viewModel.onUnityStartBreakoutPartyGameSelected(gameKey)
    }
}
