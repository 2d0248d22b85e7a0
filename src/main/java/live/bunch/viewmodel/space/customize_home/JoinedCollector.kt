package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceInstanceId

// Runs onJoined for every emitted id; the id itself is not used.
internal class JoinedCollector(private val onJoined: suspend () -> Unit) :
    FlowCollector<SpaceInstanceId> {
    /**
     * Each emission suspends until onJoined returns, so repeated ids run it again in order.
     */
    override suspend fun emit(id: SpaceInstanceId) {
        onJoined()
    }
}
