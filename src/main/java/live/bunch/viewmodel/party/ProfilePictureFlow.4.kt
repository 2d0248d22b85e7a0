package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

/**
 * Adapts an untyped flow to ProfilePicture; each upstream value is cast per emission by the
 * collector.
 */
class ProfilePictureFlow(private val flow: Flow<Any?>) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) =
        flow.collect(ProfilePictureFlowCollector(collector))
}
