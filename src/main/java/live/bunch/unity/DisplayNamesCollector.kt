/*
 * Forwards each emitted list of account display names to the current space through the
 * coordinator's update executor.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.AccountDisplayName
import live.bunch.network.requireSuccess

internal class DisplayNamesCollector(
    private val coordinator: SpaceUnityUpdatesCoordinatorImpl
) : FlowCollector<List<AccountDisplayName>> {

    override suspend fun emit(displayNames: List<AccountDisplayName>) {
        coordinator.apply {
            // The update is passed to the executor as a block rather than run inline, and the
            // space is read inside that block, so it is whatever the navigation coordinator holds
            // when the block runs.
            spaceUnityUpdatesExecutor.executeAsync {
                val space = unityNavigationCoordinator.space
                space.updateDisplayNames(displayNames).requireSuccess()
            }
        }
    }

}
