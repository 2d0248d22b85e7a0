/*
 * Pass-through collector for action types: emit suspends until the downstream collector returns,
 * so backpressure and exceptions carry straight through.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

// Forwards each value unchanged.
class ActionTypeMapCollector(private val collector: FlowCollector<JoinActionType>) : FlowCollector<JoinActionType> {
	override suspend fun emit(value: JoinActionType) {
        collector.emit(value)
    }
}
