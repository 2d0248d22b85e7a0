/*
 * Passes an upstream club icon flow through unchanged.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.clubs.ClubIcon

class ClubChatMessageClubIconFlow(
    private val upstream: Flow<ClubIcon>
): Flow<ClubIcon> {
    override suspend fun collect(
        collector: FlowCollector<ClubIcon>
    ) {
        // Each collect wraps the given collector and collects upstream again, so cancellation and
        // errors pass straight through.
        upstream.collect(ClubChatMessageClubIconCollector(collector))
    }
}
