/*
 * Bundles an account id with that account's access and refresh tokens.
 */
package live.bunch.model

data class AccountAuth(
    val accountId: AccountId,
    val accessToken: AccessToken,
    val refreshToken: RefreshToken
)
