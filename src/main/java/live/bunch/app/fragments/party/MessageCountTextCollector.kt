/*
 * Emits each numeric value as decimal text after truncating it to Int, so 3L becomes "3" and 2.9
 * becomes "2".
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

class MessageCountTextCollector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt().toString())
    }
}
