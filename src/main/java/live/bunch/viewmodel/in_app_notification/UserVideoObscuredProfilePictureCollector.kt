/*
 * Casts each untyped value to ProfilePicture and forwards it to the wrapped profile-picture
 * collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class UserVideoObscuredProfilePictureCollector<T>(
    private val collector: FlowCollector<ProfilePicture>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ProfilePicture)
    }
}
