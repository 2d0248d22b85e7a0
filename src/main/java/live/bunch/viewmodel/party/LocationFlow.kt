/*
 * Presents an untyped flow as nullable locations by casting each item as it is collected.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceLocation

class LocationFlow(
    private val flow: Flow<Any?>
) : Flow<SpaceLocation?> {

    override suspend fun collect(collector: FlowCollector<SpaceLocation?>) {
        // Null items reach the collector as null, while a value of any other type throws at the
        // cast.
        flow.collect(LocationCollector(collector))
    }
}
