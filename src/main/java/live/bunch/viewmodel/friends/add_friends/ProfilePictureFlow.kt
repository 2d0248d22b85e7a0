/*
 * Passes every ProfilePicture from the source flow to downstream collectors through a
 * ProfilePictureCollector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureFlow(private val source: Flow<ProfilePicture>) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        // T is inferred as ProfilePicture here, so every source value passes the wrapper's cast.
        source.collect(ProfilePictureCollector(collector))
    }
}
