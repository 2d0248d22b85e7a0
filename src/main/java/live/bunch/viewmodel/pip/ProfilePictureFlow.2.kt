package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureFlow(
    private val source: Flow<ProfilePicture>
) : Flow<ProfilePicture> {
    /**
     * Values pass through one by one, unchanged and in order; completion and errors from the
     * source reach the collector as is.
     */
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        source.collect(ProfilePictureCollector(collector))
    }
}
