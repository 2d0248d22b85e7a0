/*
 * Casts each upstream value to Timestamp? and forwards it; null passes, other types throw.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

class TimestampMapCollector<T>(private val collector: FlowCollector<Timestamp?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as Timestamp?)
    }
}
