/*
 * Pairs an Apple sign-in token with a profile that may be null.
 */
package live.bunch.model

data class AppleLoginResult(
    val token: ThirdPartyAuthToken.Apple,
    val profile: PrefilledProfile?
)
