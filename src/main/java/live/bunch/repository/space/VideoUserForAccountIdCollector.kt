package live.bunch.repository.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.model.space.Space

// Emits the RTC user id of the participant with the given account, or null if absent.
class VideoUserForAccountIdCollector<T>(
    private val collector: FlowCollector<RtcUserId?>,
    private val accountId: AccountId
) : FlowCollector<T> {
    /**
     * A null space, missing instance details or participants, or no matching account all emit null
     * rather than skipping. Only the first matching participant counts.
     */
    override suspend fun emit(value: T) =
        collector.emit(
            ((value as Space?)
                ?.spaceInstanceDetails
                ?.participants
                ?.firstOrNull { it.accountId == accountId })
                ?.appRtcUserId
        )
}
