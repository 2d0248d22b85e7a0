package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import live.bunch.model.AccountType
import live.bunch.model.UserProfile
import live.bunch.model.space.SpaceInstanceParticipant

/**
 * Keeps participants whose account has a REGISTERED profile, preserving the participant list
 * order.
 */
class AvatarsInSpaceInstanceParticipantsMap(
    private val participantsFlow: Flow<Set<UserProfile>>,
    private val participantsOfSpaceInstance: List<SpaceInstanceParticipant>
) : Flow<List<SpaceInstanceParticipant>> {

    override suspend fun collect(flowCollector: FlowCollector<List<SpaceInstanceParticipant>>) {
        participantsFlow.map { profiles ->
            //  get only REGISTERED userProfiles
            profiles.filter {
                // Unregistered profiles are dropped here, so their participants are removed from
                // the output list.
                it.accountType == AccountType.REGISTERED
            }
        }.map { filteredUserProfiles ->
            //  Create a hash map of AccountId to UserProfiles from filteredUserProfiles
            filteredUserProfiles.associateBy {
                // Keyed by profile id so the lookup below matches participant account ids; on a
                // duplicate id the last profile wins.
                it.id
            }
        }.map { mappedAccountIds ->
            //  Filter the list to obtain the intersection of participantsOfSpaceInstance and
            //  mappedAccountIds
            participantsOfSpaceInstance.filter {
                // An empty profile set yields an empty list rather than no emission.
                mappedAccountIds[it.accountId] != null
            }
        }.collect {
            flowCollector.emit(it)
        }
    }
}
