/*
 * Sends each emitted participant list to the current space as a set, queued through the
 * coordinator's update executor.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.bunchverse.unity.BridgeSpaceParticipantDataHolder
import live.bunch.network.requireSuccess

internal class ParticipantsCollector(
    private val coordinator: SpaceUnityUpdatesCoordinatorImpl
) : FlowCollector<List<BridgeSpaceParticipantDataHolder>> {

    override suspend fun emit(participants: List<BridgeSpaceParticipantDataHolder>) {
        coordinator.apply {
            spaceUnityUpdatesExecutor.executeAsync {
                val space = unityNavigationCoordinator.space
                // Converting to a set collapses participants that are equal into one entry before
                // the space is notified.
                val participantsSet = participants.toSet()

                space.participantsChanged(
                    participantsSet
                ).requireSuccess()
            }
        }
    }

}
