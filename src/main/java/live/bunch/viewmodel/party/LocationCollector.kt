package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceLocation

/**
 * Values must be SpaceLocation or null; any other type throws and ends collection.
 */
class LocationCollector<T>(
    private val collector: FlowCollector<SpaceLocation?>
) : FlowCollector<T> {

    // A null location is passed through unchanged.
    override suspend fun emit(value: T) = collector.emit(value as SpaceLocation?)
}
