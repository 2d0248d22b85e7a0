package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

// Passes each upstream value on to the wrapped collector as a profile picture.
class CameOnlineProfilePictureCollector<T>(
    internal val collector: FlowCollector<ProfilePicture?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is neither null nor a ProfilePicture throws ClassCastException here and
        // ends collection.
        collector.emit(value as ProfilePicture?)
    }
}
