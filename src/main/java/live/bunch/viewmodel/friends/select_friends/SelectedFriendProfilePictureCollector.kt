/*
 * Forwards each upstream value as a nullable profile picture. Null passes through as null, and any
 * other type fails the cast.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class SelectedFriendProfilePictureCollector<T>(
    private val downstream: FlowCollector<ProfilePicture?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
          downstream.emit((value as ProfilePicture?)?.let {
            it
        })
    }

}
