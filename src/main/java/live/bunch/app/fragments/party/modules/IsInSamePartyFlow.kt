package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

/** Maps each action type to whether the user is already in the same party. */
@Suppress("UNCHECKED_CAST")
class IsInSamePartyFlow(private val flow: Flow<JoinActionType>) : Flow<Boolean> {

    /**
     * Each collect subscribes afresh to the upstream flow, emitting true only for IN_SAME_PARTY
     * and false otherwise.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsInSamePartyCollector(collector))
    }
}
