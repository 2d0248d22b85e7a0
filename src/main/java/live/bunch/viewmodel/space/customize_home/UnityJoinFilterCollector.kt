package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceInstanceId

/**
 * Forwards only values equal to spaceInstanceId and drops all others, including null.
 */
class UnityJoinFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val spaceInstanceId: SpaceInstanceId,
) : FlowCollector<T> {
    /**
     * The cast must succeed, so any value that is not a SpaceInstanceId or null throws.
     */
    override suspend fun emit(value: T) {
        // Only passes on the space instance that is being waited for.
        if ((value as SpaceInstanceId?) == spaceInstanceId) collector.emit(value)
    }
}
