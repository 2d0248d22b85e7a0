/*
 * Forwards each emitted space to the downstream collector only when its instance details carry the
 * configured id, and drops every other item.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceInstanceId

class SpaceUnityUpdatesCoordinatorImplCurrentUnityJoinedSpaceFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val spaceInstanceId: SpaceInstanceId
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is cast to Space, so this collector only works on flows whose items are
        // spaces.
        if (spaceInstanceId == (value as Space).spaceInstanceDetails.id) {
            collector.emit(value)
        }
    }
}
