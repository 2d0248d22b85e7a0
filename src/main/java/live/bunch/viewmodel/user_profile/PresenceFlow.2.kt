package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Presence

/**
 * Presence is nullable, so a null upstream value reaches the collector unchanged.
 */
class PresenceFlow(private val upstream: Flow<*>) : Flow<Presence?> {
    override suspend fun collect(collector: FlowCollector<Presence?>) { upstream.collect(PresenceCollector(collector)) }
}
