/*
 * Forwards each emitted list of account media statuses to the current space through the
 * coordinator's update executor.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.AccountMediaStatus
import live.bunch.network.requireSuccess

internal class MediaStatusCollector(
    private val coordinator: SpaceUnityUpdatesCoordinatorImpl
) : FlowCollector<List<AccountMediaStatus>> {

    override suspend fun emit(mediaStatuses: List<AccountMediaStatus>) {
        coordinator.apply {
            // As with the other collectors, the space is read inside the queued block, not when
            // emit is called.
            spaceUnityUpdatesExecutor.executeAsync {
                val space = unityNavigationCoordinator.space
                space.updateMediaStatus(mediaStatuses).requireSuccess()
            }
        }
    }

}
