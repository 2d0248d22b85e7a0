/*
 * Exposes a nullable SpaceLocation flow as a flow of display labels. Collecting it collects
 * upstream through SpaceLocationLabelCollector, which resolves strings through the given fragment.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceLocation

class SpaceLocationLabelFlow(
    private val upstream: Flow<SpaceLocation?>,
    private val fragment: MyPartyModuleFragment,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        upstream.collect(SpaceLocationLabelCollector(collector, fragment))
}
