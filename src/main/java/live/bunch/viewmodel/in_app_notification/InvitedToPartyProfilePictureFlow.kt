/*
 * Wraps an upstream ProfilePicture flow and routes each value through the cast in
 * InvitedToPartyProfilePictureCollector before the caller's collector sees it, while exceptions
 * from either side propagate out of collect.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class InvitedToPartyProfilePictureFlow(
    private val upstream: Flow<ProfilePicture>
): Flow<ProfilePicture> {

    override suspend fun collect(collector: FlowCollector<ProfilePicture>) =
        upstream.collect(InvitedToPartyProfilePictureCollector(collector))
}
