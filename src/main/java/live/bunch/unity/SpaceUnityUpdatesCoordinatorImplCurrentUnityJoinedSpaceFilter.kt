/*
 * Wraps a flow of spaces so that collecting it passes on only the spaces whose instance id equals
 * the given one; the matching collector does the actual check on each item.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceInstanceId

class SpaceUnityUpdatesCoordinatorImplCurrentUnityJoinedSpaceFilter(
    private val flow: Flow<Space>,
    private val spaceInstanceId: SpaceInstanceId
) : Flow<Space> {
    override suspend fun collect(collector: FlowCollector<Space>) =
        flow.collect(
            SpaceUnityUpdatesCoordinatorImplCurrentUnityJoinedSpaceFilterCollector(
                collector, spaceInstanceId
            )
        )
}
