/*
 * Casts each emitted value to ProfilePicture and forwards it downstream; a null or any other type
 * makes emit throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class SuggestedFriendsPartyItemProfilePictureCollector<T>(private val downstream: FlowCollector<ProfilePicture>): FlowCollector<T>  {
    override suspend fun emit(value: T) {
        return downstream.emit(value as ProfilePicture)
    }
}
