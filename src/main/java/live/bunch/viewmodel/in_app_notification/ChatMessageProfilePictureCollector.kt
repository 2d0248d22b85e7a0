/*
 * Forwards each profile picture unchanged to the wrapped collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ChatMessageProfilePictureCollector(
    private val downstream: FlowCollector<ProfilePicture>
): FlowCollector<ProfilePicture> {
    /**
     * Suspends until the downstream collector returns, so its exceptions reach whoever called
     * emit.
     */
    override suspend fun emit(value: ProfilePicture) {
        downstream.emit(value)
    }
}
