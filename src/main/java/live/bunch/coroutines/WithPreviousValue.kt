/*
 * Pairs each flow value with its predecessor, so values 1, 2, 3 yield (2, 1) and (3, 2).
 */
package live.bunch.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private data class ValueHolder<T>(val value: T)

/**
 * Emits each value together with the value before it. The first value is only
 * remembered as the previous one and is not emitted on its own.
 */
fun <T> Flow<T>.withPreviousValue(): Flow<CurrentAndPreviousTuple<T>> {
    return flow {
        // Wrapping in ValueHolder keeps a null value distinct from having no previous value yet.
        var previousValueHolder: ValueHolder<T>? = null

        collect { newValue ->
            val previousValue = previousValueHolder

            previousValueHolder = ValueHolder(newValue)

            // Nothing is emitted for the first value, because no holder exists yet.
            previousValue
                ?.let {
                    CurrentAndPreviousTuple(
                        current = newValue,
                        previous = it.value
                    )
                }
                ?.let { emit(it) }
        }
    }
}
