/*
 * Converts each map into one list with an AccountBlockedStatus for every entry, in the map's
 * iteration order, and emits it downstream. For example, {a=true, b=false} becomes [(a, true), (b,
 * false)], and an empty map emits an empty list.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.space.AccountBlockedStatus

class SpaceUnityUpdatesCoordinatorImplSpaceParticipantBlockedStatusesMapCollector(private val collector: FlowCollector<List<AccountBlockedStatus>>) :
    FlowCollector<Map<AccountId, Boolean>> {
    override suspend fun emit(value: Map<AccountId, Boolean>) =
        collector.emit(value.map { (accountId, isBlocked) ->
            AccountBlockedStatus(
                accountId, isBlocked
            )
        })
}
