/*
 * Casts each upstream value to String and forwards it downstream unchanged.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.FlowCollector

class ChannelTitleCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as String)
    }
}
