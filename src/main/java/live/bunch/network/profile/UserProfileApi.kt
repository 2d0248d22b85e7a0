/*
 * Declares suspending profile calls that return ApiResult: batch lookups keyed by a list of
 * account ids, and an update that takes a nullable username and a nullable displayName.
 */
package live.bunch.network.profile

import live.bunch.model.AccountId
import live.bunch.network.ApiResult

interface UserProfileApi {
    suspend fun getUserProfiles(
        ids: List<AccountId>,
    ): ApiResult<UserProfilesResponse>
    suspend fun getRecentlyLaunchedGames(
        accountIds: List<AccountId>,
    ): ApiResult<RecentlyLaunchedGamesResponse>
    suspend fun updateProfile(
        username: String?,
        displayName: String?
    ): ApiResult<Unit>
}
