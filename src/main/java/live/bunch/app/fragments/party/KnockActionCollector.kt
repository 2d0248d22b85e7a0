/*
 * Lets a Boolean collector take untyped join-action values, emitting true for KNOCK or
 * PENDING_KNOCK. Null and every other action give false.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

class KnockActionCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val action = value as JoinActionType?
        collector.emit(action == JoinActionType.KNOCK || action == JoinActionType.PENDING_KNOCK)
    }
}
