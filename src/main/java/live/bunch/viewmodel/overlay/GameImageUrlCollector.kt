/*
 * Casts each emitted value to URL and forwards it to the wrapped collector.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class GameImageUrlCollector<T>(private val downstream: FlowCollector<URL>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-URL value makes this cast throw.
        downstream.emit(value as URL)
    }
}
