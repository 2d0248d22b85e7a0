/*
 * Forwards each value it receives to a wrapped String collector, casting the value to String
 * first.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class PremiumItemTitleCollector<T>(private val collector: FlowCollector<String>) :
    FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
