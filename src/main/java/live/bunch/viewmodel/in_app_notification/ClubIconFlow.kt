package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

// Relays every upstream value to the collector as a ClubIcon.
class ClubIconFlow(val upstream: Flow<*>) : Flow<ClubIcon> {
    /**
     * Nothing is buffered here: each collect call starts a fresh collection of upstream, and its
     * cancellation cancels upstream too.
     */
    override suspend fun collect(collector: FlowCollector<ClubIcon>) {
        return upstream.collect(ClubIconFlowCollector(collector))
    }

}
