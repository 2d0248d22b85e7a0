/*
 * Wraps a ProfilePicture flow. Collecting it collects the upstream and hands each value to the
 * caller through InviterProfilePictureFlowCollector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class InviterProfilePictureFlow(private val upstream: Flow<ProfilePicture>) :
    Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        upstream.collect(InviterProfilePictureFlowCollector(collector))
    }
}
