/*
 * Accepts values of any type T and casts each to ProfilePicture before forwarding it to the
 * wrapped collector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureCollector<T>(
    private val collector: FlowCollector<ProfilePicture>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null, or any value that is not a ProfilePicture, makes this cast throw.
        collector.emit(value as ProfilePicture)
    }
}
