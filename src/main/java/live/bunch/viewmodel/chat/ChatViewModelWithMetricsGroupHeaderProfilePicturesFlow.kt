/*
 * Wraps an upstream flow of profile picture lists; each collect call routes every emitted list
 * through the matching collector, which passes a new list holding the same elements downstream.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.profile.DiffableProfilePicture

class ChatViewModelWithMetricsGroupHeaderProfilePicturesFlow(
    private val flow: Flow<List<DiffableProfilePicture>>,
) : Flow<List<DiffableProfilePicture>> {
    override suspend fun collect(collector: FlowCollector<List<DiffableProfilePicture>>) {
        flow.collect(
            ChatViewModelWithMetricsGroupHeaderProfilePicturesCollector(
                collector
            )
        )
    }
}
