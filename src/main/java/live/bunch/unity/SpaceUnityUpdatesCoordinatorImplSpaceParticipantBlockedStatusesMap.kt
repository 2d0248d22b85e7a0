/*
 * Turns a flow of account-to-blocked maps into a flow of AccountBlockedStatus lists. Each collect
 * subscribes upstream through the matching collector, which converts every emission.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.space.AccountBlockedStatus

class SpaceUnityUpdatesCoordinatorImplSpaceParticipantBlockedStatusesMap(private val flow: Flow<Map<AccountId, Boolean>>) :
    Flow<List<AccountBlockedStatus>> {
    override suspend fun collect(collector: FlowCollector<List<AccountBlockedStatus>>) =
        flow.collect(SpaceUnityUpdatesCoordinatorImplSpaceParticipantBlockedStatusesMapCollector(collector))
}
