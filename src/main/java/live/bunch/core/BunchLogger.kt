/*
 * Defines a log sink for timestamped lines, with a suspending export.
 */
package live.bunch.core

import kotlin.Pair
import live.bunch.model.Timestamp

interface BunchLogger {
    fun write(entry: Pair<Timestamp, String>)

    suspend fun exportLogs()
}
