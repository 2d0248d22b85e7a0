/*
 * Each collect runs one collection of the wrapped action-type flow and routes its values through
 * ActionTypeMapCollector to the caller.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionTypeMapFlow(private val flow: Flow<JoinActionType>) : Flow<JoinActionType> {
	override suspend fun collect(collector: FlowCollector<JoinActionType>) {
        flow.collect(ActionTypeMapCollector(collector))
    }
}
