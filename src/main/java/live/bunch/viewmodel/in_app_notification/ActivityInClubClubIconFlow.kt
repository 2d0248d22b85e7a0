/*
 * Each collect call collects the upstream ClubIcon flow once, routing every value through a new
 * ActivityInClubClubIconCollector to the given collector; collect returns when the upstream
 * completes.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

internal class ActivityInClubClubIconFlow(
    private val upstream: Flow<ClubIcon>,
) : Flow<ClubIcon> {
    override suspend fun collect(collector: FlowCollector<ClubIcon>) {
        upstream.collect(
            ActivityInClubClubIconCollector(collector)
        )
    }
}
