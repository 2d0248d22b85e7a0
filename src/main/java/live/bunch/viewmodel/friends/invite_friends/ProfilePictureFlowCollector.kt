/*
 * Casts each incoming value to ProfilePicture before forwarding it downstream; a null or other
 * type makes emit throw.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureFlowCollector<T>(
    private val collector: FlowCollector<ProfilePicture>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ProfilePicture)
    }
}
