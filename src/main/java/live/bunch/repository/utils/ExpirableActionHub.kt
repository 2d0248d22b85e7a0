/*
 * Records when each keyed action was last performed and gives, per key, a flow that stays true
 * until a timeout after that time has passed. markActionPerformed and reset replace the shared
 * map, and transformLatest restarts every watcher's countdown on each change.
 */
package live.bunch.repository.utils

import kotlin.time.Duration

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

import live.bunch.model.Timestamp
import live.bunch.platform.TimestampProvider

class ExpirableActionHub<ActionKey>(
    internal val timestampProvider: TimestampProvider,
) {

    private val lastActionPerformedTimes: MutableStateFlow<Map<ActionKey, Timestamp>> =
        MutableStateFlow(emptyMap())

    // Emits true while the action is within its timeout, then false once the remaining time has elapsed.
    fun wasActionPerformedRecently(
        key: ActionKey,
        timeout: Duration,
    ): Flow<Boolean> =
        lastActionPerformedTimes.transformLatest { lastActions ->
            emitAll(
                flow {
                    // Remaining time for this key. An unseen key counts from Timestamp(0); for
                    // example, performed at 10000 ms with a 5 s timeout and now at 12000 ms gives
                    // 3000 ms, so it emits true, waits 3 s, then emits false.
                    val timestamp = (lastActions[key] ?: Timestamp(0)) + timeout - timestampProvider.currentTime
                    if (timestamp.inWholeMilliseconds > 0) {
                        emit(true)
                        delay(timestamp.inWholeMilliseconds)
                    }
                    emit(false)
                }
            )
        }.distinctUntilChanged()

    fun markActionPerformed(key: ActionKey) {
        // Copies the map so the StateFlow receives a new instance rather than a mutated one.
        val map: MutableMap<ActionKey, Timestamp> = lastActionPerformedTimes.value.toMutableMap()
        map[key] = timestampProvider.currentTime
        lastActionPerformedTimes.tryEmit(map)
    }

    fun reset() {
        lastActionPerformedTimes.tryEmit(emptyMap())
    }
}
