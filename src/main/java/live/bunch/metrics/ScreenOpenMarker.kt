/*
 * Identifies one screen opening by its open time and an id.
 */
package live.bunch.metrics

import kotlin.time.TimeMark
import live.bunch.model.UUID

data class ScreenOpenMarker(
    val openTime: TimeMark,
    private val id: UUID
)
