/*
 * Starts a breakout party in the current space by showing the pre-start screen and then asking the
 * space repository to start it. The invite variant chains the account invite after the start with
 * andThen. A failed repository start hides the pre-start screen again.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.model.AccountId
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess
import live.bunch.network.onFailure
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.space.SpaceInstanceInviter

class StartBreakoutPartyHelperImpl(
    private val spaceRepository: SpaceRepository,
    private val unityNavigationCoordinator: UnityNavigationCoordinator,
    private val spaceInstanceInviter: SpaceInstanceInviter,
) : StartBreakoutPartyHelper {
    /**
     * Rebuilt from the repository's current space on each access: true when that space has a
     * breakout party, false when it has none or there is no space.
     */
    private val isPresentBreakoutParty: Flow<Boolean>
        get() = spaceRepository.currentSpace.map {
            it?.breakoutParty != null
        }

    override suspend fun startBreakoutParty(): ApiResult<Unit> {
        // An existing breakout party counts as started, so the pre-start screen is skipped and
        // success returns at once.
        if (isPresentBreakoutParty.first()) {
            return apiSuccess(Unit)
        }
        return unityNavigationCoordinator.space.showPreStartBreakoutParty().andThen {
            spaceRepository.startBreakoutParty()
                .onFailure {
                    // Hides the pre-start screen when the server start fails, so it isn't left
                    // showing.
                    unityNavigationCoordinator.space.hidePreStartBreakoutParty()
                }
        }
    }

    override suspend fun startBreakoutPartyWithUser(accountId: AccountId): ApiResult<Unit> {
        return startBreakoutParty().andThen {
            spaceInstanceInviter.invite(accountId)
        }
    }
}
