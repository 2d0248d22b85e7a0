/*
 * Serializable holder for the exp field of an access token payload.
 */
package live.bunch.repository.account

import kotlinx.serialization.Serializable

@Serializable
private data class AccessTokenPayload(val exp: Long)
