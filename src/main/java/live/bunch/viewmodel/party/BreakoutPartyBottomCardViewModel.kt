/*
 * Declares a party bottom card that exposes game details, participants, presence, lock state and
 * action button state as flows, plus callbacks for tapping the party, joining or knocking.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import live.bunch.model.Presence
import live.bunch.model.URL

interface BreakoutPartyBottomCardViewModel : PartyRoomViewModel.BottomCardViewModel {

    val gameName: Flow<String>
    val gameIconUrl: Flow<URL>
    val actionType: Flow<JoinActionType>
    val participants: Flow<List<ParticipantViewModel>>
    val presence: Flow<Presence>
    val isActionButtonEnabled: Flow<Boolean>
    val isActionButtonLoading: Flow<Boolean>
    val isRoomLocked: Flow<Boolean>

    fun onPartyTapped()
    fun onJoinTapped()
    fun onKnockTapped()

    /**
     * Adds no members of its own beyond the party item participant contract.
     */
    interface ParticipantViewModel : PartyItemParticipantViewModel
}
