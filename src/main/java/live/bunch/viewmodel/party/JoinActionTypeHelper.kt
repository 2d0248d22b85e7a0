package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.PartyId

/**
 * Derives the join button state for a friend's account or for a party.
 */
interface JoinActionTypeHelper {
    fun actionType(accountId: AccountId): Flow<JoinActionType>

    fun actionType(partyId: PartyId): Flow<JoinActionType>
}
