/*
 * Casts each upstream value to ProfilePicture? before forwarding it. Null passes through, while a
 * value of any other type throws ClassCastException.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class PromptToInviteProfilePictureMapCollector<T>(private val collector: FlowCollector<ProfilePicture?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ProfilePicture?)
    }
}
