/*
 * Holds a refreshed RTC token plus an optional second token for a party.
 */
package live.bunch.network.space

import live.bunch.model.RtcToken

data class RefreshRtcTokenResponse(
    val rtcAuthToken: RtcToken,
    val rtcPartyAuthToken: RtcToken?,
)
