/*
 * Unlike KnockActionFlow, this maps PENDING_KNOCK to false. Each collect routes upstream values
 * through a KnockOnlyFlowCollector and emits one Boolean per value.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

/**
 * Emits true only if the join action is KNOCK
 */
class KnockOnlyFlow(private val upstream: Flow<JoinActionType?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            KnockOnlyFlowCollector(
                collector
            )
        )
    }
}
