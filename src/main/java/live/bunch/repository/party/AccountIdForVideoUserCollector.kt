/*
 * Translates each party snapshot into the account id behind a given RTC user id and passes it to
 * the wrapped collector.
 */
package live.bunch.repository.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.RtcUserId

internal class AccountIdForVideoUserCollector(
    private val collector: FlowCollector<AccountId?>,
    private val rtcUserId: RtcUserId
) : FlowCollector<PartyDetails?> {

    override suspend fun emit(value: PartyDetails?) {

        // Either the SDK or the app id may match and the first such participant wins; a null
        // snapshot or no match emits null.
        val id = value
            ?.participants
            ?.firstOrNull { it.sdkRtcUserId == rtcUserId || it.appRtcUserId == rtcUserId }
            ?.accountId

        collector.emit(id)
    }
}
