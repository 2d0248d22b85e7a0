/*
 * Each collection collects the upstream space-details flow through IsHomeSpaceCollector, so every
 * upstream value becomes one HOME-or-not Boolean.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails

class IsHomeSpaceFlow(private val upstream: Flow<SpaceDetails?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsHomeSpaceCollector(collector))
    }
}
