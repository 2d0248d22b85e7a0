/*
 * Forwards each emitted media status of the current account to the space held by the navigation
 * coordinator, as a one-item update run through the coordinator's executor.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.AccountMediaStatus
import live.bunch.network.requireSuccess

class SelfMediaStatusCollector(
    private val impl: SpaceUnityUpdatesCoordinatorImpl
) : FlowCollector<AccountMediaStatus> {
    override suspend fun emit(value: AccountMediaStatus) {
        impl.spaceUnityUpdatesExecutor.executeAsync {
            // The space is read inside the block, so the update goes to whichever space is current
            // when the block runs.
            val space = impl.unityNavigationCoordinator.space
            val result = space.updateMediaStatus(listOf(value))
            requireSuccess(result)
        }
    }
}
