/*
 * Presents an untyped source flow as a Flow of ProfilePicture. Each collect call collects the
 * source once and passes every element through the casting collector to the caller.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

internal class InvitedToSpaceProfilePictureFlow(private val flow: Flow<*>) : Flow<ProfilePicture> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        // Elements reach the caller in the caller's coroutine, one at a time, with no buffering.
        flow.collect(InvitedToSpaceProfilePictureCollector(collector))
    }
}
