package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubRole

// Relays every upstream value to the collector as a ClubRole.
class ClubRoleFlow(val upstream: Flow<*>) : Flow<ClubRole> {
    /**
     * Each collect call re-collects upstream, so a cold upstream runs once per collector.
     */
    override suspend fun collect(collector: FlowCollector<ClubRole>) {
        return upstream.collect(ClubRoleFlowCollector(collector))
    }

}
