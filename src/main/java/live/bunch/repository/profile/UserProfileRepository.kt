/*
 * Declares reads of a user profile and of account-to-game links in both directions as flows, plus
 * a suspending profile update that reports its outcome as an ApiResult.
 */
package live.bunch.repository.profile

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameLaunched
import live.bunch.model.UserProfile
import live.bunch.network.ApiResult

interface UserProfileRepository {
    fun profile(id: AccountId): Flow<UserProfile?>
    fun gamesLaunchedForAccountId(accountId: AccountId): Flow<Set<GameLaunched>>
    fun accountIdsForGameLaunched(gameKey: GameKey): Flow<Set<AccountId>>
    suspend fun updateProfile(username: String?, displayName: String?): ApiResult<Unit>
}
