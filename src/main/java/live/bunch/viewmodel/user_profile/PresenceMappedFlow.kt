/*
 * Exposes an untyped upstream flow as a Flow<Presence> by collecting it through a
 * PresenceMappedCollector that is given the downstream collector.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence

class PresenceMappedFlow(
    private val upstream: Flow<*>,
) : Flow<Presence> {

    override suspend fun collect(collector: FlowCollector<Presence>) {
        upstream.collect(
            collector = PresenceMappedCollector(
                to = collector
            )
        )
    }
}
