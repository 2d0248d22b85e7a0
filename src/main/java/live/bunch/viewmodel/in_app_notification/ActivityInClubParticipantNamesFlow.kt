/*
 * Each collect call collects the upstream once through a new
 * ActivityInClubParticipantNamesCollector, so the given collector receives a newly built list with
 * the same names in the same order, not the upstream instance.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityInClubParticipantNamesFlow(
    private val upstream: Flow<List<String>>,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(
            ActivityInClubParticipantNamesCollector(collector)
        )
    }
}
