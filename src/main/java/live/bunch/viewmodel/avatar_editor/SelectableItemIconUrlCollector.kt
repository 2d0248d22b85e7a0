/*
 * Widens a URL collector to accept any type: each value is cast to URL, then emitted downstream.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class SelectableItemIconUrlCollector<T>(private val collector: FlowCollector<URL>) :
    FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(value as URL)
    }
}
