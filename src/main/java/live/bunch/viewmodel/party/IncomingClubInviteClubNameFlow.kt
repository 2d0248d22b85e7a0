/*
 * Turns an untyped flow into a String flow; each collect call collects the upstream once, casting
 * every value through the matching collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IncomingClubInviteClubNameFlow(private val flow: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(IncomingClubInviteClubNameFlowCollector(collector))
}
