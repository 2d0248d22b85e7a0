/*
 * Flow that maps a Space stream to breakout-party PartyDetails via PartyDetailsMapCollector.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails
import live.bunch.model.space.Space

internal class PartyDetailsMapFlow(
    private val upstream: Flow<Space?>
) : Flow<PartyDetails?> {

    override suspend fun collect(collector: FlowCollector<PartyDetails?>) {
        // Every collect subscribes to upstream anew and wraps the downstream collector.
        upstream.collect(PartyDetailsMapCollector(collector))
    }
}
