package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

/** Maps each action type to whether it is [JoinActionType.JOIN]. */
@Suppress("UNCHECKED_CAST")
class IsJoinFlow(private val flow: Flow<JoinActionType>) : Flow<Boolean> {

    /**
     * Cold and stateless, so each collection re-collects the upstream flow and emits exactly one
     * Boolean per upstream value.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsJoinCollector(collector))
    }
}
