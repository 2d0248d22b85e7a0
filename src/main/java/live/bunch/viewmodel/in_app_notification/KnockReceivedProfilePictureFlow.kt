/*
 * Wraps a Flow of ProfilePicture values; collect subscribes to the source flow and delivers each
 * value through KnockReceivedProfilePictureFlowCollector in the source's order.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class KnockReceivedProfilePictureFlow(
    private val flow: Flow<ProfilePicture>
) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        flow.collect(KnockReceivedProfilePictureFlowCollector(collector))
    }
}
