/*
 * Views an untyped flow as Flow<ProfilePicture>; every collect call re-collects the upstream,
 * casting each value through ProfilePictureMapCollector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureMapFlow(val flow: Flow<Any>): Flow<ProfilePicture> {

    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        flow.collect(ProfilePictureMapCollector(collector))
    }

}
