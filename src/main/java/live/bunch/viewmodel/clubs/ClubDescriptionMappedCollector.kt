/*
 * Forwards each value as a String by cast; null or other types make emit throw.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class ClubDescriptionMappedCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
