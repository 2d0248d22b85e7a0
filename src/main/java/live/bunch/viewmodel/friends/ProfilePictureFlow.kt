/*
 * Exposes a ProfilePicture flow. Collecting it collects upstream and passes every value through a
 * ProfilePictureFlowCollector, with no buffering or change.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

public class ProfilePictureFlow(
    private val upstream: Flow<ProfilePicture>,
) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) = upstream.collect(ProfilePictureFlowCollector(collector =
            collector
    ))

}
