package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureCollector<T>(private val collector: FlowCollector<ProfilePicture>): FlowCollector<T> {

    /**
     * The cast throws ClassCastException if the source emits anything but a ProfilePicture.
     */
    override suspend fun emit(value: T) {
        collector.emit(value as ProfilePicture)
    }
}
