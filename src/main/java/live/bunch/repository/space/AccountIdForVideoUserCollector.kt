/*
 * For each emitted space, forwards the account id of the participant whose RTC user id matches the
 * given one.
 */
package live.bunch.repository.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.model.space.Space

class AccountIdForVideoUserCollector<T>(
        private val collector: FlowCollector<AccountId?>,
        private val rtcUserId: RtcUserId
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emits null when the space, its instance details or its participants are absent, or when
        // no participant matches.
        this.collector.emit((value as Space?)?.spaceInstanceDetails?.participants?.find { it.appRtcUserId == rtcUserId }?.accountId)
    }
}
