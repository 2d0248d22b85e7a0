/*
 * Forwards true for each join action that is KNOCK or PENDING_KNOCK, and false for any other
 * action or null.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

internal class JoinKnockCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<JoinActionType?> {
    override suspend fun emit(value: JoinActionType?) {
        downstream.emit(value == JoinActionType.KNOCK || value == JoinActionType.PENDING_KNOCK)
    }
}
