package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

/**
 * Indicates whether the here button should be visible for a friend.
 */
internal class HereVisibilityFlow(private val upstream: Flow<JoinActionType>) : Flow<Boolean> {

    /**
     * Cold: each collect re-collects upstream and emits true only for IN_SAME_PARTY.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HereVisibilityCollector(collector))
    }

}
