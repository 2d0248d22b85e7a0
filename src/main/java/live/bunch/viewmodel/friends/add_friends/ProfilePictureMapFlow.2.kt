package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureMapFlow(
    private val flow: Flow<Any>,
) : Flow<ProfilePicture> {
    /**
     * Exposes an untyped Flow<Any> as Flow<ProfilePicture> without buffering; values pass through
     * one by one.
     */
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        flow.collect(ProfilePictureCollector(collector))
    }
}
