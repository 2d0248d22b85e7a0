/*
 * Casts each incoming value to URL and emits it downstream; a value of another type throws when
 * emitted.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class SpaceIconUrlCollector<T>(
    private val downstream: FlowCollector<URL>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as URL))
    }
}
