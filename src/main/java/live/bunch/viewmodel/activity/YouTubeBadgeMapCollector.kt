/*
 * Casts each upstream value to Boolean and forwards it; non-Boolean or null values throw.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

class YouTubeBadgeMapCollector<T>(private val collector: FlowCollector<Boolean>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val castedValue = value as Boolean
        collector.emit(castedValue)
    }
}
