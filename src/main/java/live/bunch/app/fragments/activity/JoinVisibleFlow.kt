/*
 * Maps join action types to Booleans by collecting the upstream through a new JoinVisibleCollector
 * that wraps each downstream collector.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class JoinVisibleFlow(
        private val upstream: Flow<JoinActionType>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsJoinCollector(collector))
    }
}
