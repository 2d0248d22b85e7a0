/*
 * Passes an upstream profile picture flow through unchanged, adding one forwarding collector each
 * time it is collected.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ChatMessageProfilePictureFlow(
    private val upstream: Flow<ProfilePicture>
): Flow<ProfilePicture> {
    override suspend fun collect(
        collector: FlowCollector<ProfilePicture>
    ) {
        // Each call collects upstream anew, so a cold upstream restarts for every collector.
        upstream.collect(ChatMessageProfilePictureCollector(collector))
    }
}
