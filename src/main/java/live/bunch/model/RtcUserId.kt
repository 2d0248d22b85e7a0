/*
 * Serializable sealed RTC user id with one variant wrapping an Agora string.
 */
package live.bunch.model

import kotlinx.serialization.Serializable

@Serializable
sealed class RtcUserId {
    @Serializable
    data class Agora(val rawValue: String) : RtcUserId()
}
