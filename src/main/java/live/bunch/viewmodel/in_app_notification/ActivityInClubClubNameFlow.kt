/*
 * Each collect call collects the upstream String flow once, wrapping the given collector in a new
 * ActivityInClubClubNameCollector that forwards every value unchanged.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityInClubClubNameFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            ActivityInClubClubNameCollector(collector)
        )
    }
}
