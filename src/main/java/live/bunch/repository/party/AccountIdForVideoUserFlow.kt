/*
 * A flow of account ids built on an upstream party flow: each collection collects upstream once
 * through AccountIdForVideoUserCollector, so every snapshot yields one id, possibly null.
 */
package live.bunch.repository.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.RtcUserId

private class AccountIdForVideoUserFlow(
    private val upstream: Flow<PartyDetails?>,
    private val rtcUserId: RtcUserId
) : Flow<AccountId?> {

    override suspend fun collect(
        collector: FlowCollector<AccountId?>
    ) = upstream
        .collect(AccountIdForVideoUserCollector(collector, rtcUserId))
}
