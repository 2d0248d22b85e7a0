/*
 * Turns participants into a stream of their profile picture lists, re-emitting the whole list
 * whenever any participant's picture changes.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.viewmodel.party.PartyItemParticipantViewModel
import live.bunch.viewmodel.profile.DiffableProfilePicture

suspend fun FlowCollector<List<DiffableProfilePicture>>.emitProfilePictures(participants: List<PartyItemParticipantViewModel>) {
    // One flow per participant in list order; combine keeps positions, so picture i belongs to
    // participant i.
    val flows: Array<Flow<DiffableProfilePicture>> = participants.map { it.profilePicture }.toTypedArray()
    val combinedFlow = ProfilePicturesCombinedFlow(flowArray = flows)
    emitAll(combinedFlow)
}
