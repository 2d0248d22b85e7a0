package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

/**
 * A value that is not a Boolean fails the cast and ends collection with an exception.
 */
@Suppress("UNCHECKED_CAST")
class JoinByCodeButtonEnabledCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    // Passes each upstream value on as a Boolean.
    override suspend fun emit(value: T) {
        downstream.emit((value as Boolean) as T)
    }
}
