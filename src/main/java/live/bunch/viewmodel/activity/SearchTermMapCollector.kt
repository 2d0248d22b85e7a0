/*
 * Casts each upstream value to String and forwards it; non-String or null values throw.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

class SearchTermMapCollector<T>(private val collector: FlowCollector<String>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val castedValue = value as String
        collector.emit(castedValue)
    }
}
