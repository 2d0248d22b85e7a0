package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

/**
 * Casts each value to String; a non-String or null throws ClassCastException.
 */
class GameNameFlowCollector<T>(private val collector: FlowCollector<String>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value as String)
}
