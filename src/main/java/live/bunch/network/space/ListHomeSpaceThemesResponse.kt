/*
 * Wraps the list of space themes returned for the home space.
 */
package live.bunch.network.space

import live.bunch.model.space.SpaceTheme

data class ListHomeSpaceThemesResponse(
    val spaceThemes: List<SpaceTheme>,
)
