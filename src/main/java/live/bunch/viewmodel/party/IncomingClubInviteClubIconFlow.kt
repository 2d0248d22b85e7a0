/*
 * Turns an untyped flow into a ClubIcon flow; each collect wraps the downstream collector in a
 * casting collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class IncomingClubInviteClubIconFlow(private val flow: Flow<Any?>) : Flow<ClubIcon> {
    override suspend fun collect(collector: FlowCollector<ClubIcon>) =
        flow.collect(IncomingClubInviteClubIconFlowCollector(collector))
}
