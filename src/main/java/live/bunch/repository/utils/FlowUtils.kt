/*
 * Turns a flow into pairs of each value and the one before it, skipping the first upstream value
 * because it has no predecessor.
 */
package live.bunch.repository.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull

fun <T> Flow<T>.withPreviousValue(): Flow<CurrentAndPreviousTuple<T>> {
    return flow {
        // Boxed so that a null T still counts as a seen value; only a null holder means nothing
        // has arrived yet.
        var previousValue: ValueHolder<T>? = null

        emitAll(this@withPreviousValue.mapNotNull {
            val tuple = previousValue?.let { holder ->
                CurrentAndPreviousTuple(it, holder.value)
            }
            previousValue = ValueHolder(it)
            tuple
        })
    }
}

private data class ValueHolder<T>(val value: T)
