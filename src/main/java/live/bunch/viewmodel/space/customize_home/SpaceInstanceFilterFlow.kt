package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceInstanceId

// Hands the upstream values to UnityJoinFilterCollector, which filters them against spaceInstanceId.
class SpaceInstanceFilterFlow(
    private val upstream: Flow<SpaceInstanceId>,
    private val spaceInstanceId: SpaceInstanceId
) : Flow<SpaceInstanceId> {
    /**
     * The flow is cold, so every collect call starts a new collection of upstream, and collection
     * ends only when upstream completes or fails.
     */
    override suspend fun collect(collector: FlowCollector<SpaceInstanceId>) {
        upstream.collect(UnityJoinFilterCollector(collector, spaceInstanceId))
    }
}
