/*
 * Result of Google login: the Google auth token and an optional prefilled profile.
 */
package live.bunch.model

data class GoogleLoginResult(
    val token: ThirdPartyAuthToken.Google,
    val profile: PrefilledProfile?
)
