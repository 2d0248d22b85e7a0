/*
 * Bundles party details with an RtcToken as a data class value.
 */
package live.bunch.model.space

import live.bunch.model.PartyDetails
import live.bunch.model.RtcToken

public data class PresentBreakOutParty(
  public val partyDetails: PartyDetails,
  public val rtcToken: RtcToken,
)
