/*
 * Exposes an untyped Flow<Any?> as Flow<ProfilePicture>; each collect call wraps the downstream
 * collector in ProfilePictureFlowCollector, so elements are cast only during collection.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureFlow(
    private val flow: Flow<Any?>
) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>){
        flow.collect(ProfilePictureFlowCollector<Any?>(collector))
    }
}
