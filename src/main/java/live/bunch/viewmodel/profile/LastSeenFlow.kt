/*
 * Turns a flow of presence statuses into a flow of last-seen timestamps. Each upstream value is
 * collected through a LastSeenFlowCollector and gives exactly one emission.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.Timestamp

class LastSeenFlow(
    private val flow: Flow<AccountPresenceStatus?>
) : Flow<Timestamp?> {

    override suspend fun collect(collector: FlowCollector<Timestamp?>) {
        flow.collect(LastSeenFlowCollector(collector))
    }
}
