/*
 * Presents an untyped flow as a flow of ClubIcon? values by routing every item through
 * ClubIconMapCollector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class ClubIconMapFlow(private val flow: Flow<Any?>) : Flow<ClubIcon?> {

    override suspend fun collect(collector: FlowCollector<ClubIcon?>) {
        // Each collect call collects the upstream flow anew, wrapping only this caller's
        // collector.
        flow.collect(ClubIconMapCollector<Any?>(collector))
    }
}
