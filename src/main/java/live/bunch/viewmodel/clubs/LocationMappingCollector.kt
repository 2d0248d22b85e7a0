package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceLocation

class LocationMappingCollector(
    private val collector: FlowCollector<SpaceLocation>,
) : FlowCollector<Any?> {

    override suspend fun emit(
        value: Any?
    ) = collector.emit(
        value as SpaceLocation
    )
}
