/*
 * Adapts an untyped upstream flow into a String flow; values reach the downstream collector only
 * after a String cast.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IncomingClubInviteInviterDisplaynameFlow(private val flow: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(IncomingClubInviteInviterDisplaynameFlowCollector(collector))
}
