/*
 * Turns a flow of nullable spaces into the RTC user id of the participant matching accountId.
 * VideoUserForAccountIdCollector does the lookup for each emitted value.
 */
package live.bunch.repository.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.model.space.Space

class VideoUserForAccountIdFlow(
    private val sourceFlow: Flow<Space?>,
    private val accountId: AccountId
) : Flow<RtcUserId?> {
    /**
     * Each call to collect starts a new collection of sourceFlow with a fresh wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<RtcUserId?>) =
        sourceFlow.collect(VideoUserForAccountIdCollector(collector, accountId))
}
