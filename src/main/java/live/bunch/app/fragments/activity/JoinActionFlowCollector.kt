/*
 * Adapts a Boolean collector to take join action types, emitting true only for JOIN and false for
 * any other value, such as KNOCK.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

private class JoinActionFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<JoinActionType> {

    override suspend fun emit(value: JoinActionType) {
        collector.emit(value == JoinActionType.JOIN)
    }
}
