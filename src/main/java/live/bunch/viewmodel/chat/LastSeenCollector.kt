/*
 * Hands each upstream value to the wrapped collector as a nullable Timestamp. A null passes
 * through, but any non-Timestamp value throws.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class LastSeenCollector<T>(private val collector: FlowCollector<Timestamp?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit(value as Timestamp?)
    }
}
