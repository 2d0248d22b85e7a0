/*
 * Turns a participant list into a stream of their profile pictures by taking each participant's
 * picture flow in order and relaying every combined list.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModel
import live.bunch.viewmodel.profile.DiffableProfilePicture

class PartyRoomFragmentProfilePicturesTransform {
    internal suspend fun transform(
        collector: FlowCollector<List<DiffableProfilePicture?>>,
        participants: List<BreakoutPartyBottomCardViewModel.ParticipantViewModel>
    ) {
        // emitAll suspends until the combined flow completes, so this call runs as long as the
        // picture flows; no participants means no emission.
        collector.emitAll(
            PartyRoomFragmentProfilePicturesFlow(
                participants.map { it.profilePicture }.toTypedArray()
            )
        )
    }
}
