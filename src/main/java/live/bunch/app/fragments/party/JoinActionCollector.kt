/*
 * Lets a Boolean collector take untyped join-action values, emitting true only for JOIN. Null or
 * any other action gives false.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

class JoinActionCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val action = value as JoinActionType?
        collector.emit(action == JoinActionType.JOIN)
    }
}
