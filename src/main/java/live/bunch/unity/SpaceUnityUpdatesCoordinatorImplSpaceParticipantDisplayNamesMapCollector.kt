/*
 * Converts each set of profiles into a list that pairs every profile's id with its display name,
 * then emits that list. An empty set emits an empty list.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.UserProfile
import live.bunch.model.space.AccountDisplayName

class SpaceUnityUpdatesCoordinatorImplSpaceParticipantDisplayNamesMapCollector(private val collector: FlowCollector<List<AccountDisplayName>>) :
    FlowCollector<Set<UserProfile>> {
    override suspend fun emit(value: Set<UserProfile>) =
        collector.emit(value.map {
            AccountDisplayName(
                it.id,
                it.displayName
            )
        })
}
