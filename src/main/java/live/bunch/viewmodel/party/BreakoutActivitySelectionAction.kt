/*
 * Returns a suspend lambda that, when invoked, sets the given selection through the party's
 * selection helper and applies requireSuccess to the result.
 */
package live.bunch.viewmodel.party

import live.bunch.model.activity.ActivitySelection
import live.bunch.network.requireSuccess

internal fun breakoutActivitySelectionAction(
    impl: PartyRoomViewModelImpl,
    selection: ActivitySelection,
): suspend () -> Unit =
    {
        val helper = impl.partyActivitySelectionHelper

        helper.setActivitySelection(selection).requireSuccess()
    }
