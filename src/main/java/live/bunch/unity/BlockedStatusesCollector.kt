/*
 * Forwards each emitted list of account blocked statuses to the space's updateBlockedStatuses
 * call, run inside the coordinator's update executor, and passes the call's result to
 * requireSuccess.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.AccountBlockedStatus
import live.bunch.network.requireSuccess

internal class BlockedStatusesCollector(
    private val coordinator: SpaceUnityUpdatesCoordinatorImpl,
) : FlowCollector<List<AccountBlockedStatus>> {

    override suspend fun emit(value: List<AccountBlockedStatus>) {
        coordinator.spaceUnityUpdatesExecutor.executeAsync {
            coordinator.unityNavigationCoordinator.space.updateBlockedStatuses(value)
                .requireSuccess()
        }
    }
}
