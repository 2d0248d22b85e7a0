/*
 * Returns a suspend lambda that wraps the game key in ActivitySelection.Game and sets it through
 * the party's selection helper, applying requireSuccess; nothing is sent until it is invoked.
 */
package live.bunch.viewmodel.party

import live.bunch.model.GameKey
import live.bunch.model.activity.ActivitySelection
import live.bunch.network.requireSuccess

internal fun breakoutGameSelectionAction(
    impl: PartyRoomViewModelImpl,
    selectedGameKey: GameKey,
): suspend () -> Unit =
    {
        val helper = impl.partyActivitySelectionHelper

        val game = ActivitySelection.Game(selectedGameKey)

        helper.setActivitySelection(game).requireSuccess()
    }
