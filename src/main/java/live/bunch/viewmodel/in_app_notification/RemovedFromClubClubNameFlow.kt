/*
 * Views an untyped flow as club-name strings by collecting it through the casting collector, with
 * a new wrapper for each collect call.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemovedFromClubClubNameFlow(private val flow: Flow<*>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            RemovedFromClubClubNameCollector(
                collector
            )
        )
    }
}
