package live.bunch.model

/**
 * A sign-in credential from another provider; Apple's carries the nonce it was requested with, and
 * TikTok's comes either as an authorization code or as a token.
 */
sealed class ThirdPartyAuthToken {
    data class Apple(val token: String, val nonce: String) : ThirdPartyAuthToken()
    data class Facebook(val token: String) : ThirdPartyAuthToken()
    data class Firebase(val token: String) : ThirdPartyAuthToken()
    data class Google(val token: String) : ThirdPartyAuthToken()
    data class Snapchat(val token: String) : ThirdPartyAuthToken()
    data class TiktokCode(val code: String) : ThirdPartyAuthToken()
    data class TiktokToken(val token: String) : ThirdPartyAuthToken()

    companion object
}
