/*
 * Routes invites through the party repository or the space repository, depending on the current
 * space, and reports an account as invited when either repository says so.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

import live.bunch.model.AccountId
import live.bunch.network.ApiResult
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository

internal class SpaceInstanceInviterImpl(
    private val spaceRepository: SpaceRepository,
    private val partyRepository: PartyRepository,
): SpaceInstanceInviter {
    // Invites to the breakout party when the current space has one, otherwise to the space instance.
    override suspend fun invite(friendAccountId: AccountId): ApiResult<Unit> {
        // Only the first current value is read. A null space counts as having no breakout party,
        // so the invite goes to the space instance.
        val space = spaceRepository.currentSpace.first()
        return if (space?.breakoutParty != null) {
            partyRepository.inviteToParty(friendAccountId)
        } else {
            spaceRepository.inviteToSpaceInstance(friendAccountId)
        }
    }

    /**
     * combine waits until both sources have emitted, then re-emits on each change from either one;
     * for example, party false and space true gives true.
     */
    override fun isAccountInvited(friendAccountId: AccountId): Flow<Boolean> =
        combine(
            partyRepository.isAccountInvited(friendAccountId),
            spaceRepository.isAccountInvited(friendAccountId),
        ) { isInvitedToParty, isInvitedToSpaceInstance -> isInvitedToParty || isInvitedToSpaceInstance }
}
