/*
 * Emits one flag for every upstream join action.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class IsJoinCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null action is not equal to JOIN, so it yields false, as every other action does.
        val convertedValue = (value as JoinActionType?) == JoinActionType.JOIN

        collector.emit(convertedValue)
    }

}
