/*
 * Each collect call collects the upstream ProfilePicture flow once, relaying every value through a
 * FollowFriendProfilePictureCollector to the caller's collector; suspension and completion follow
 * the upstream.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class FollowFriendProfilePictureFlow(private val upstream: Flow<ProfilePicture>) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        upstream.collect(FollowFriendProfilePictureCollector(collector))
    }
}
