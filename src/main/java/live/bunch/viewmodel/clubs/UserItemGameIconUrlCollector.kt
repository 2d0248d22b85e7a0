/*
 * Passes each URL value through unchanged to the downstream collector, cast to T.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class UserItemGameIconUrlCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<URL> {
    override suspend fun emit(value: URL) =
        downstream.emit(value as T)
}
