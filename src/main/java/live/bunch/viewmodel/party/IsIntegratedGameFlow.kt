/*
 * Each collection collects the upstream space-details flow through IsIntegratedGameCollector, so
 * every upstream value yields exactly one Boolean downstream.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails

class IsIntegratedGameFlow(private val upstream: Flow<SpaceDetails?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsIntegratedGameCollector(collector))
    }
}
