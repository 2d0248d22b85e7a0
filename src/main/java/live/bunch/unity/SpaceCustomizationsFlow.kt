/*
 * Presents a Flow of Space as a flow of customization lists, with spaces that lack customizations
 * filtered out along the way.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceCustomization

class SpaceCustomizationsFlow(private val flow: Flow<Space>): Flow<List<SpaceCustomization>>{
    override suspend fun collect(collector: FlowCollector<List<SpaceCustomization>>) {
        // Each collect starts a new collection of the upstream flow, so this flow is only as hot
        // as its source.
        flow.collect(MapNotNullCollector(collector))
    }
}
