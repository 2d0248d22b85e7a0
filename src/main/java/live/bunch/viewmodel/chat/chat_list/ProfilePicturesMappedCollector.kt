/*
 * Forwards each received list of profile pictures to a wrapped collector.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.profile.DiffableProfilePicture

class ProfilePicturesMappedCollector<T>(private val collector: FlowCollector<List<DiffableProfilePicture>>) :
    FlowCollector<T> {
    /**
     * At runtime the cast checks only that the value is a List, and the copy holds the same
     * element objects.
     */
    override suspend fun emit(value: T) {
        // Emits a fresh copy of the incoming list
        collector.emit((value as List<DiffableProfilePicture>).map { it })
    }
}
