/*
 * Forwards true for each JOIN action and false for null or any other action, KNOCK included.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class IsJoinActionCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<JoinActionType?>  {
    override suspend fun emit(value: JoinActionType?) = collector.emit(value == JoinActionType.JOIN)
}
