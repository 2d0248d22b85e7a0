/*
 * Bundles a TikTok auth token with the user's display name.
 */
package live.bunch.model

data class TiktokAuthDetails(val token: ThirdPartyAuthToken.TiktokToken, val displayName: String)
