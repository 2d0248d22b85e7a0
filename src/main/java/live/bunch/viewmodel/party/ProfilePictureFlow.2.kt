package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureFlow(
    private val upstream: Flow<Any?>
) : Flow<ProfilePicture?> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture?>) {
        // Each collect call subscribes upstream anew; no values are shared between collectors.
        upstream.collect(ProfilePictureMapCollector<Any?>(collector))
    }
}
