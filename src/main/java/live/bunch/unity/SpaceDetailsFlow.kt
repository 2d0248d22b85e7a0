/*
 * Exposes a space flow as a flow of its details. Each collect starts a fresh upstream collection
 * through SpaceDetailsCollector, so null details are dropped.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceDetails

internal class SpaceDetailsFlow(
    private val flow: Flow<Space>,
) : Flow<SpaceDetails> {

    override suspend fun collect(collector: FlowCollector<SpaceDetails>) {
        flow.collect(SpaceDetailsCollector(collector))
    }
}
