package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfilePictureVisibleFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps the downstream collector in a new
        // ProfilePictureVisibleCollector, so values pass through one at a time, in upstream order.
        upstream.collect(ProfilePictureVisibleCollector(collector))
    }
}
