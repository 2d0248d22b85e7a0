/*
 * Groups a space with the user's media settings into one immutable value.
 */
package live.bunch.model.space

import live.bunch.model.PartyMediaSettings

data class SpaceRestoreInfo(
    val space: Space,
    val userMediaSettings: PartyMediaSettings
)
