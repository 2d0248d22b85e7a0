/*
 * Each collect wraps the downstream collector in a KnockActionFlowCollector, which does the
 * mapping. One Boolean is emitted per upstream value, nulls included, and repeated values are not
 * filtered.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

/**
 * Emits true if the join action is KNOCK or PENDING_KNOCK
 */
class KnockActionFlow(private val upstream: Flow<JoinActionType?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            KnockActionFlowCollector(
                collector
            )
        )
    }
}
