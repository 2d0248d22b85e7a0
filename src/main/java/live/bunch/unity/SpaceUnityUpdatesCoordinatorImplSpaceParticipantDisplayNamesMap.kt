/*
 * Adapts a flow of user-profile sets into a flow of AccountDisplayName lists. Each collection
 * subscribes to the source and converts every set through the matching collector.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.UserProfile
import live.bunch.model.space.AccountDisplayName

class SpaceUnityUpdatesCoordinatorImplSpaceParticipantDisplayNamesMap(private val flow: Flow<Set<UserProfile>>) :
    Flow<List<AccountDisplayName>> {
    override suspend fun collect(collector: FlowCollector<List<AccountDisplayName>>) =
        flow.collect(SpaceUnityUpdatesCoordinatorImplSpaceParticipantDisplayNamesMapCollector(
            collector
        ))
}
