/*
 * Emits at most one value per interval, while conflate keeps only the newest value arriving during
 * each delay.
 */
package live.bunch.coroutines

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transform
import kotlin.time.Duration

fun <T> Flow<T>.throttleLatest(interval: Duration): Flow<T> =
    conflate().transform { value ->
        emit(value)
        delay(interval)
    }
