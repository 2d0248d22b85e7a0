/*
 * Maps join action types to Booleans by collecting the upstream through a new
 * KnockVisibleCollector, so true marks a knock state.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class KnockVisibleFlow(
        private val upstream: Flow<JoinActionType>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(KnockVisibleCollector(collector))
    }
}
