/*
 * Pairs a Snapchat auth token with an optional prefilled profile.
 */
package live.bunch.model

data class SnapchatLoginResult(
    val token: ThirdPartyAuthToken.Snapchat,
    val profile: PrefilledProfile?,
)
