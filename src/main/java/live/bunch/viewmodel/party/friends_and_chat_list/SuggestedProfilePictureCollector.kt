/*
 * Emits each value downstream unchanged once it has been cast to ProfilePicture; a value of
 * another type fails that cast.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class SuggestedProfilePictureCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as ProfilePicture) as T)
    }
}
