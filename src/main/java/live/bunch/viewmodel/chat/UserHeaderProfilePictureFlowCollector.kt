/*
 * Forwards each emitted value after casting it to ProfilePicture, and the cast throws on null or
 * any other type.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class UserHeaderProfilePictureFlowCollector<T>(
    private val collector: FlowCollector<ProfilePicture>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ProfilePicture)
    }
}
