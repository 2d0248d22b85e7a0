/*
 * For each SpaceInstanceId it receives, wraps the helper's distinctCurrentSpace flow together with
 * that id in SpaceUnityUpdatesCoordinatorImplCurrentUnityJoinedSpaceFilter. It then forwards every
 * Space? that this wrapper emits to the collector.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceInstanceId

class CurrentUnityJoinedSpaceFlatMapLatest(
    private val coordinator: SpaceUnityUpdatesCoordinatorImpl
) : FlowFlatMapLatest<SpaceInstanceId, Space?> {

    override suspend fun invoke(flowCollector: FlowCollector<Space?>, it: SpaceInstanceId) {
        SpaceUnityUpdatesCoordinatorImplCurrentUnityJoinedSpaceFilter(
            coordinator.helper.distinctCurrentSpace(),
            it
        ).also {
                space ->
            flowCollector.emitAll(space)
        }
    }
}
