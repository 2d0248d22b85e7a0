package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

/**
 * Indicates whether the knock button should be visible for a friend.
 */
internal class KnockVisibilityFlow(private val upstream: Flow<JoinActionType>) : Flow<Boolean> {

    /**
     * Cold: each collect starts a new collection of upstream and emits true only for KNOCK or
     * PENDING_KNOCK.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(KnockVisibilityCollector(collector))
    }

}
