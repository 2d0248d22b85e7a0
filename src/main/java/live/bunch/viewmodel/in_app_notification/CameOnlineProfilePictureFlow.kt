/*
 * Re-collects the untyped source on each collect, casting every value to ProfilePicture; nulls
 * pass, while values of any other type throw ClassCastException.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class CameOnlineProfilePictureFlow(
    internal val source: Flow<*>,
) : Flow<ProfilePicture?> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture?>) {
        source.collect(CameOnlineProfilePictureCollector<Any?>(collector))
    }
}
