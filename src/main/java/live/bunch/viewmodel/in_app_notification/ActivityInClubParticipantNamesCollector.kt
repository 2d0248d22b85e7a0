package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityInClubParticipantNamesCollector(
    private val downstream: FlowCollector<List<String>>,
) : FlowCollector<List<String>> {
    /**
     * Only the list is new; its elements are the same String instances, and an empty list yields
     * an empty list.
     */
    override suspend fun emit(value: List<String>) {
        // Passes on a copy of the received list
        downstream.emit(value.map { it })
    }
}
