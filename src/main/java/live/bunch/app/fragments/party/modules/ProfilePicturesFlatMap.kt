/*
 * Turns participants into their profile picture flows and, while collected, emits the combined
 * list of their latest pictures, one entry per participant in list order.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.viewmodel.profile.DiffableProfilePicture
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel

internal suspend fun FlowCollector<List<DiffableProfilePicture>>.emitProfilePictures(participants: List<ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel>) {
    val flows = participants.map(ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel::profilePicture).toTypedArray()

    emitAll(ProfilePicturesCombineFlow(flows))
}
