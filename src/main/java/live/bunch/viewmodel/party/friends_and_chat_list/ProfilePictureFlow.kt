/*
 * Forwards each DiffableProfilePicture from the source flow to the caller's collector through a
 * ProfilePictureFlowCollector, and the caller receives the values in source order.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.profile.DiffableProfilePicture

class ProfilePictureFlow(
    private val source: Flow<DiffableProfilePicture>
) : Flow<DiffableProfilePicture> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<DiffableProfilePicture>) {
        val newCollector = ProfilePictureFlowCollector(collector)
        // The unchecked cast lets the wrapper, which accepts Any?, collect the typed source.
        source.collect(newCollector as FlowCollector<Any>)
    }
}
