/*
 * Passes each number on to a string collector as its integer text, so 2.9 arrives as "2".
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.FlowCollector

class IntToStringCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt().toString())
    }
}
