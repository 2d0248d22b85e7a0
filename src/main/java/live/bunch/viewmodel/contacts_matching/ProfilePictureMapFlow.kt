/*
 * A Flow of profile pictures that, each time it is collected, routes its upstream's values through
 * a new ProfilePictureMapCollector, leaving them unchanged.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureMapFlow(
    private val upstream: Flow<ProfilePicture>
) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        upstream.collect(ProfilePictureMapCollector(collector))
    }
}
