package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

// Passes each upstream value on to the wrapped collector as a profile picture.
class RequestReceivedProfilePictureCollector<T>(
    internal val collector: FlowCollector<ProfilePicture?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null passes through; any value that is not a ProfilePicture throws ClassCastException
        // and stops collection.
        collector.emit(value as ProfilePicture?)
    }
}
