/*
 * Serializable pairing of an emoji string with a hex colour.
 */
package live.bunch.model.clubs

import kotlinx.serialization.Serializable
import live.bunch.model.ColorHex

@Serializable
data class ClubIcon(
    val emoji: String,
    val color: ColorHex
)
