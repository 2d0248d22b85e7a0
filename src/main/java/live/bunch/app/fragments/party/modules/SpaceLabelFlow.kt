/*
 * Presents a flow of optional locations as a flow of optional labels, and each collect wraps the
 * downstream collector in a new SpaceLabelCollector.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceLocation

internal class SpaceLabelFlow(
    private val flow: Flow<SpaceLocation?>,
    private val fragment: MyPartyModuleFragment
) : Flow<String?>
{
    override suspend fun collect(collector: FlowCollector<String?>)
    {
        flow.collect(SpaceLabelCollector(collector, fragment))
    }
}
