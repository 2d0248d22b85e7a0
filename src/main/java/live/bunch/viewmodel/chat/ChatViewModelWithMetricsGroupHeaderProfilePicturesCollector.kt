package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.profile.DiffableProfilePicture

class ChatViewModelWithMetricsGroupHeaderProfilePicturesCollector(
    private val collector: FlowCollector<List<DiffableProfilePicture>>,
) : FlowCollector<List<DiffableProfilePicture>> {
    /**
     * Each list sent downstream is a new list holding the same picture elements in order, so later
     * changes to the upstream list don't reach it.
     */
    override suspend fun emit(value: List<DiffableProfilePicture>) {
        // Emits a fresh copy of the list rather than the upstream instance
        return collector.emit(
            value = value.map { it },
        )
    }
}
