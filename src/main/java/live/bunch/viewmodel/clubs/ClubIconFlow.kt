/*
 * Wraps a ClubIcon flow. Collecting it collects the upstream and forwards each value through
 * ClubIconFlowCollector to the caller's collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class ClubIconFlow(private val upstream: Flow<ClubIcon>) : Flow<ClubIcon> {
    override suspend fun collect(collector: FlowCollector<ClubIcon>) {
        upstream.collect(ClubIconFlowCollector(collector))
    }
}
