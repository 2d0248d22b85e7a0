/*
 * Holds only the TiktokCode variant of ThirdPartyAuthToken, so other variants are rejected when
 * compiling.
 */
package live.bunch.model

data class TiktokLoginResult(val code: ThirdPartyAuthToken.TiktokCode)
