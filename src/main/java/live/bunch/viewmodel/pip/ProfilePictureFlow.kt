/*
 * Re-exposes a ProfilePicture flow without changing it: each collect call starts one upstream
 * collection and passes values on through ProfilePictureCollector.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureFlow(
    private val upstream: Flow<ProfilePicture>
) : Flow<ProfilePicture> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        // A new wrapper is made per call, so concurrent collectors share no state.
        upstream.collect(ProfilePictureCollector(collector))
    }
}
