/*
 * Turns each emitted list of space customizations into a task queued on the coordinator's update
 * executor, which pushes the list to the navigation coordinator's space.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceCustomization
import live.bunch.network.requireSuccess

/**
 * The coordinator provides both the executor and the navigation coordinator, and both are read on
 * every emit.
 */
internal class CustomizationsCollector(private val coordinator: SpaceUnityUpdatesCoordinatorImpl) :
    FlowCollector<List<SpaceCustomization>> {

    override suspend fun emit(value: List<SpaceCustomization>) {
        // The update runs inside the executor's block, and requireSuccess checks its result there,
        // not in emit.
        coordinator.spaceUnityUpdatesExecutor.executeAsync {
            requireSuccess(coordinator.unityNavigationCoordinator.space.updateSpaceCustomizations(value))
        }
    }
}
