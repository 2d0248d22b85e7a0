/*
 * Wraps a UserProfileApi so that each of its three calls passes through an ApiMiddleware before
 * reaching the wrapped instance. Each method packs its name and arguments into an
 * ApiMiddleware.Meta, then gives the middleware a block that calls the original API. The block
 * reads the arguments back from the value the middleware passes in, not from its own parameters.
 */
package live.bunch.network.profile

import live.bunch.middleware.ApiMiddleware
import live.bunch.model.AccountId
import live.bunch.network.ApiResult

private class UserProfileApiWithMiddleware(
    private val original: UserProfileApi,
    private val middleware: ApiMiddleware
) : UserProfileApi {
    /**
     * The map keys, such as "ids", must match the keys cast in the block. If a key is missing or
     * holds a different type, the block will not get the argument it expects.
     */
    override suspend fun getUserProfiles(ids: List<AccountId>): ApiResult<UserProfilesResponse> {
        val meta = ApiMiddleware.Meta(
            "getUserProfiles",
            mapOf("ids" to ids),
            emptySet()
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.getUserProfiles(
                it.functionParameters["ids"] as List<AccountId>
            )
        }
    }

    override suspend fun updateProfile(username: String?, displayName: String?): ApiResult<Unit> {
        val meta = ApiMiddleware.Meta(
            "updateProfile",
            mapOf("username" to username, "displayName" to displayName),
            emptySet()
        )
        // Both nullable arguments are put in the map even when null, so the block reads null back
        // and passes it to the original updateProfile.
        return middleware.onPerformSuspendingApiCall(meta) {
            original.updateProfile(
                it.functionParameters["username"] as String?,
                it.functionParameters["displayName"] as String?
            )
        }
    }

    override suspend fun getRecentlyLaunchedGames(
        accountIds: List<AccountId>
    ): ApiResult<RecentlyLaunchedGamesResponse> {
        val meta = ApiMiddleware.Meta(
            "getRecentlyLaunchedGames",
            mapOf("accountIds" to accountIds),
            emptySet()
        )
        return middleware.onPerformSuspendingApiCall(meta) {
            original.getRecentlyLaunchedGames(
                it.functionParameters["accountIds"] as List<AccountId>
            )
        }
    }
}

/**
 * The wrapper class is private, so this extension is the only way to build one.
 */
fun UserProfileApi.withMiddleware(middleware: ApiMiddleware): UserProfileApi =
    UserProfileApiWithMiddleware(this, middleware)
