/*
 * Exposes an untyped flow as Flow<Presence>; collecting it collects upstream, passing every value
 * through a new PresenceCollector.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class PresenceFlow(private val upstream: Flow<*>) : Flow<Presence> {
    override suspend fun collect(collector: FlowCollector<Presence>) = upstream.collect(
      PresenceCollector(collector)
    )
}
