package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

/** Maps each action type to whether it is a knock or a pending knock. */
@Suppress("UNCHECKED_CAST")
class IsKnockFlow(private val flow: Flow<JoinActionType>) : Flow<Boolean> {

    /**
     * Emits one Boolean per upstream value; KNOCK and PENDING_KNOCK both map to true, every other
     * type to false.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsKnockCollector(collector))
    }
}
