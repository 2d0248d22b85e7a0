/*
 * Pairs an access token with its refresh token, with no account id.
 */
package live.bunch.model

data class BunchAuthToken(
    val accessToken: AccessToken,
    val refreshToken: RefreshToken
)
