/*
 * Passes each ProfilePicture it receives straight to the wrapped downstream collector as the same
 * object, in the same order, without filtering.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class FollowFriendProfilePictureCollector(
    private val downstream: FlowCollector<ProfilePicture>
) : FlowCollector<ProfilePicture> {

    override suspend fun emit(value: ProfilePicture) {
        downstream.emit(value)
    }
}
