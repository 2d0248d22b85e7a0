package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

/**
 * Casts each value to URL; a mismatched or null value throws ClassCastException.
 */
class GameIconUrlFlowCollector<T>(private val collector: FlowCollector<URL>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value as URL)
}
