/*
 * Wraps a space flow so that each space becomes the matching participant's account id, using
 * AccountIdForVideoUserCollector.
 */
package live.bunch.repository.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.model.space.Space

class AccountIdForVideoUserFlow(
        private val upstream: Flow<Space?>,
        private val rtcUserId: RtcUserId
) : Flow<AccountId?> {
    override suspend fun collect(collector: FlowCollector<AccountId?>) {
        // Each collect call collects upstream again.
        upstream.collect(AccountIdForVideoUserCollector(collector, rtcUserId))
    }
}
