package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

/**
 * Indicates whether the join button should be visible for a friend.
 */
internal class JoinVisibilityFlow(private val upstream: Flow<JoinActionType>) : Flow<Boolean> {

    /**
     * Cold: each collect re-collects upstream and emits true only for JOIN.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(JoinVisibilityCollector(collector))
    }

}
