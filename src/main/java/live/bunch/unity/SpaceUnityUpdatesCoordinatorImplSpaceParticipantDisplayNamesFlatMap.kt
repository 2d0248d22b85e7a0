/*
 * For one space, maps its participants to their account ids and emits every set of user profiles
 * the coordinator's helper returns for those ids. It keeps forwarding until that flow completes.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.UserProfile
import live.bunch.model.space.Space

class SpaceUnityUpdatesCoordinatorImplSpaceParticipantDisplayNamesFlatMap(private val coordinator: SpaceUnityUpdatesCoordinatorImpl) {
    suspend operator fun invoke(
        collector: FlowCollector<Set<UserProfile>>,
        space: Space
    ) = collector.emitAll(
        coordinator.helper.userProfilesForSpace(space.spaceInstanceDetails.participants.map { it.accountId })
    )
}
