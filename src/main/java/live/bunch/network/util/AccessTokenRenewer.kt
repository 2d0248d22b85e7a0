/*
 * Renews the access token and reports the outcome as an ApiResult.
 */
package live.bunch.network.util

import live.bunch.network.ApiResult

interface AccessTokenRenewer {
    suspend fun renewToken(): ApiResult<Unit>
}
