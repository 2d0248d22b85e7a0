/*
 * Pairs a Facebook auth token with an optional prefilled profile from the login.
 */
package live.bunch.model

data class FacebookLoginResult(
    val token: ThirdPartyAuthToken.Facebook,
    val profile: PrefilledProfile?,
)
