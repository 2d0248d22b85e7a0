/*
 * Exposes an untyped upstream flow as a ProfilePicture flow; each collect hands upstream a
 * collector that casts values before passing them on.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class IncomingClubInviteInviterProfilePictureFlow(private val flow: Flow<Any?>) :
    Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) =
        flow.collect(IncomingClubInviteInviterProfilePictureFlowCollector(collector))
}
