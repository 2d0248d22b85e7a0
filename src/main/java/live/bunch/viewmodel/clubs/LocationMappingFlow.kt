package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceLocation

class LocationMappingFlow(
    private val upstream: Flow<Any?>
) : Flow<SpaceLocation> {

    override suspend fun collect(
        collector: FlowCollector<SpaceLocation>
    ) = upstream.collect(
        LocationMappingCollector(collector)
    )
}
