/*
 * Exposes the untyped source as profile pictures; each collect restarts it, and a value neither
 * null nor ProfilePicture throws ClassCastException.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class RequestReceivedProfilePictureFlow(
    internal val source: Flow<*>,
) : Flow<ProfilePicture?> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture?>) {
        source.collect(RequestReceivedProfilePictureCollector<Any?>(collector))
    }
}
