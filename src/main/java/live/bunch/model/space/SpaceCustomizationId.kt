/*
 * Serializable wrapper that keeps a space customization id as a raw string.
 */
package live.bunch.model.space

import kotlinx.serialization.Serializable

@Serializable
data class SpaceCustomizationId(val rawValue: String)
