/*
 * Emits true, waits the given duration, then emits false; cancelling during the wait skips the
 * false.
 */
package live.bunch.repository.party

import kotlin.time.Duration

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitJoinableThenExpire(timeToExpiry: Duration) {

    emit(true)
    delay(timeToExpiry)
    emit(false)
}
