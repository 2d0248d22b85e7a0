/*
 * For one space, passes the space's participants to the coordinator's helper. It then emits each
 * map of account id to blocked flag from the helper's flow, and keeps forwarding until that flow
 * completes.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.AccountId
import live.bunch.model.space.Space

class SpaceUnityUpdatesCoordinatorImplSpaceParticipantBlockedStatusesFlatMap(private val coordinator: SpaceUnityUpdatesCoordinatorImpl) {
    suspend operator fun invoke(
        collector: FlowCollector<Map<AccountId, Boolean>>,
        space: Space
    ) = collector.emitAll(coordinator.helper.blockedStatusesForSpace(space.spaceInstanceDetails.participants))
}
