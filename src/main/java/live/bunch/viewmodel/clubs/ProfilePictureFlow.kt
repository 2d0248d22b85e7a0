/*
 * Passes through an upstream stream of nullable profile pictures, sending each collection through
 * a ProfilePictureFlowCollector that forwards every value unchanged.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

internal class ProfilePictureFlow(
    private val upstream: Flow<ProfilePicture?>
) : Flow<ProfilePicture?> {

    override suspend fun collect(collector: FlowCollector<ProfilePicture?>) {
        upstream.collect(ProfilePictureFlowCollector(collector))
    }
}
