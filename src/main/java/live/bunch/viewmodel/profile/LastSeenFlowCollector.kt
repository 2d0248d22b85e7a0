/*
 * Emits one last-seen timestamp, or null, for each presence value it receives.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus

class LastSeenFlowCollector<T>(
    private val collector: FlowCollector<Timestamp?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val lastSeen = (value as AccountPresenceStatus?).let { accountInfo ->
            accountInfo?.status?.let { status ->
                if (status is AccountPresenceStatus.Status.Offline) {
                    status.lastSeen
                } else {
                    null
                }
            }
        }
        collector.emit(lastSeen)
    }
}
