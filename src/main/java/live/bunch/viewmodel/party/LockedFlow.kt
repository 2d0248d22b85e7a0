/*
 * Wraps a space flow as a lock-state flow. Each collection starts a fresh upstream collection
 * through LockedEmitState.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space

class LockedFlow(private val flow: Flow<Space?>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(LockedEmitState(collector))
    }
}
