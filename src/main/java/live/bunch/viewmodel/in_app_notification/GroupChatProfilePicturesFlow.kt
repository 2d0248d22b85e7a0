/*
 * Turns an untyped flow of lists into Flow<List<DiffableProfilePicture>>; its collector casts
 * every element and emits a new list for each upstream value.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.profile.DiffableProfilePicture

class GroupChatProfilePicturesFlow(
    private val flow: Flow<*>
) : Flow<List<DiffableProfilePicture>> {

    override suspend fun collect(
        collector: FlowCollector<List<DiffableProfilePicture>>
    ) = flow.collect(GroupChatProfilePicturesCollector(collector))
}
