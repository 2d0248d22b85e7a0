/*
 * Lets a Boolean collector take untyped join-action values, emitting true only for IN_SAME_PARTY.
 * Null and other actions give false.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

class InSamePartyCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val action = value as JoinActionType?
        collector.emit(action == JoinActionType.IN_SAME_PARTY)
    }
}
