/*
 * Views an untyped flow as Flow<ProfilePicture?>. Each collect call collects the source again, and
 * a failed cast in the collector ends that collection.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class PromptToInviteProfilePictureMapFlow(private val flow: Flow<Any?>) : Flow<ProfilePicture?> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture?>) {
        flow.collect(PromptToInviteProfilePictureMapCollector(collector))
    }
}
