/*
 * Forwards each emitted set of avatar data holders to the space's appearancesChanged call, run
 * inside the coordinator's update executor, and passes the call's result to requireSuccess.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.bunchverse.unity.BridgeAvatarDataHolder
import live.bunch.network.requireSuccess

internal class AvatarsInSpaceCollector(
    private val coordinator: SpaceUnityUpdatesCoordinatorImpl,
) : FlowCollector<Set<BridgeAvatarDataHolder>> {

    override suspend fun emit(value: Set<BridgeAvatarDataHolder>) {
        coordinator.spaceUnityUpdatesExecutor.executeAsync {
            coordinator.unityNavigationCoordinator.space.appearancesChanged(value).requireSuccess()
        }
    }
}
