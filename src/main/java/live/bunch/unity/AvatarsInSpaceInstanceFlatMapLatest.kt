/*
 * Turns a Space into a flow of participant lists that keep only participants with a REGISTERED
 * profile. It takes the account ids of the space instance's participants and fetches their
 * profiles through the coordinator's helper. It then forwards every list that
 * AvatarsInSpaceInstanceParticipantsMap emits.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceInstanceParticipant

class AvatarsInSpaceInstanceFlatMapLatest(
    private val coordinator: SpaceUnityUpdatesCoordinatorImpl
) : FlowFlatMapLatest<Space, List<SpaceInstanceParticipant>> {

    override suspend fun invoke(
        flowCollector: FlowCollector<List<SpaceInstanceParticipant>>,
        it: Space
    ) {
        // Get list of space participants
        val participants = it.spaceInstanceDetails.participants
        // The ids keep the participants' order and any duplicates, and an empty participant list
        // gives an empty id list.
        val accounts = participants.map { account ->
            account.accountId
        }
        AvatarsInSpaceInstanceParticipantsMap(
            coordinator.helper.userProfilesForSpace(accounts),
            participants
        ).also {
                participantsListMap ->
            flowCollector.emitAll(participantsListMap)
        }
    }
}
