/*
 * A flow of app RTC user ids for one account, built by collecting the upstream party flow through
 * AppVideoUserForAccountIdCollector, so each snapshot yields exactly one emission, possibly null.
 */
package live.bunch.repository.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.RtcUserId

private class AppVideoUserForAccountIdFlow(
    private val upstream: Flow<PartyDetails?>,
    private val accountId: AccountId
) : Flow<RtcUserId?> {

    override suspend fun collect(
        collector: FlowCollector<RtcUserId?>
    ) = upstream.collect(
        collector = AppVideoUserForAccountIdCollector(collector, accountId)
    )
}
