package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream action type to whether it is WAVE.
 */
class `AddFriendsModalFragment$onViewCreated$3$invoke$lambda$19$$inlined$map$1`(
    private val upstream: Flow<*>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            `AddFriendsModalFragment$onViewCreated$3$invoke$lambda$19$$inlined$map$1$2`<Any?>(collector)
        )
    }
}
