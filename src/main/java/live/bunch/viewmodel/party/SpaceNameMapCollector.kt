/*
 * Casts each received value to String and passes it on, so a null or non-String value throws.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class SpaceNameMapCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value as String)
}
