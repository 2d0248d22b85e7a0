package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.profile.DiffableProfilePicture

/**
 * Elements are cast one by one, so a mixed list fails on the first wrong element.
 */
class GroupChatProfilePicturesCollector<T>(
    private val collector: FlowCollector<List<DiffableProfilePicture>>
) : FlowCollector<T> {

    // Copies the incoming list into a new list of DiffableProfilePicture entries.
    override suspend fun emit(value: T) =
        collector.emit((value as List<*>).map { profilePicture -> profilePicture as DiffableProfilePicture })
}
