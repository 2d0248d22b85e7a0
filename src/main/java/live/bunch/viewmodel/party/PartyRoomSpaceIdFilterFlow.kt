/*
 * Wraps an upstream of current-and-previous space pairs so that collectors receive only pairs
 * whose space instance ids differ.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space
import live.bunch.repository.utils.CurrentAndPreviousTuple

/**
 * Filters [upstream] through a [PartyRoomSpaceIdFilterCollector].
 */
internal class PartyRoomSpaceIdFilterFlow(
    private val upstream: Flow<CurrentAndPreviousTuple<Space>>,
) : Flow<CurrentAndPreviousTuple<Space>> {
    override suspend fun collect(collector: FlowCollector<CurrentAndPreviousTuple<Space>>) {
        // Each collect call wraps its own downstream collector, so the filter runs separately for
        // every collector.
        val fc = PartyRoomSpaceIdFilterCollector(collector)
        upstream.collect(fc)
    }
}
