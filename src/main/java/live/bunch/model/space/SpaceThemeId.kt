/*
 * Typed wrapper for a theme id string, serializable through kotlinx.serialization.
 */
package live.bunch.model.space

import kotlinx.serialization.Serializable

@Serializable
data class SpaceThemeId(val id: String)
