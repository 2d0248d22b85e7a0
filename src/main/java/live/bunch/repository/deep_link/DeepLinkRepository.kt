/*
 * Declares how to build shareable links: to a space by share code, to a user account with an
 * optional share channel, and to a club invitation.
 */
package live.bunch.repository.deep_link

import live.bunch.model.AccountId
import live.bunch.model.ShareCode
import live.bunch.model.URL
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.network.ApiResult

interface DeepLinkRepository {
    suspend fun spaceDeepLink(shareCode: ShareCode): ApiResult<URL>
    suspend fun userDeepLink(
        accountId: AccountId,
        channel: DeepLinkShareChannel? = null
    ): ApiResult<URL>
    suspend fun clubDeeplink(token: ClubInvitationToken, clubName: String?): ApiResult<URL>
}
