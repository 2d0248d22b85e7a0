package live.bunch.repository.friend

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] responsible for filtering out "false" values.
 */
class TrueValuesCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Non-Boolean values fail on this cast; false is dropped silently.
        if (value as Boolean) {
            collector.emit(value)
        }
    }

}
