/*
 * Maps each party details emission to the RTC user id of the participant with the given account.
 * It emits null when the details, the participants or a match are missing.
 */
package live.bunch.repository.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.RtcUserId

@Suppress("UNCHECKED_CAST")
private class SdkVideoUserForAccountIdFlow(
    private val source: Flow<PartyDetails?>,
    private val accountId: AccountId
) : Flow<RtcUserId?> {
    override suspend fun collect(collector: FlowCollector<RtcUserId?>) {
        source.collect { partyDetails ->
            val rtcUserId = partyDetails?.participants?.firstOrNull {
                it.accountId == accountId
            }?.sdkRtcUserId
            // Emits once per upstream value, so repeated identical ids are not filtered out.
            collector.emit(rtcUserId)
        }
    }
}
