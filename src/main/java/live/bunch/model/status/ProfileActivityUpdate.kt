/*
 * Pairs an optional weather choice with an optional song for a profile.
 */
package live.bunch.model.status

import live.bunch.model.asset.WeatherId

data class ProfileActivityUpdate(
    val weather: WeatherId?,
    val song: Song?
)
