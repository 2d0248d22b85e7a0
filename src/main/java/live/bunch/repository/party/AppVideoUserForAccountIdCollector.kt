/*
 * Turns each party snapshot into the app RTC user id of the participant with a given account id,
 * and emits it to the wrapped collector.
 */
package live.bunch.repository.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.model.RtcUserId

internal class AppVideoUserForAccountIdCollector(
    private val collector: FlowCollector<RtcUserId?>,
    private val accountId: AccountId
) : FlowCollector<PartyDetails?> {

    override suspend fun emit(value: PartyDetails?) {

        // Only the app id is returned, never the SDK id; a null snapshot or no match emits null.
        val id = value
            ?.participants
            ?.firstOrNull { it.accountId == accountId }
            ?.appRtcUserId

        collector.emit(id)
    }
}
