/*
 * Declares a source of periodic unit ticks delivered as a flow.
 */
package live.bunch.utils

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

interface TickProvider {

    fun tick(interval: Duration): Flow<Unit>
}
