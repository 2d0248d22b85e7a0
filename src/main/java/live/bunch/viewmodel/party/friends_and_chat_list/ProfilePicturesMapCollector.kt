/*
 * Casts each upstream value to a list of DiffableProfilePicture and emits a new list that holds
 * the same element instances.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.profile.DiffableProfilePicture

class ProfilePicturesMapCollector<T> (private val downstream: FlowCollector<List<DiffableProfilePicture>>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        // Emits a fresh copy of the upstream list
        downstream.emit((value as List<DiffableProfilePicture>).map { it })
    }
}
