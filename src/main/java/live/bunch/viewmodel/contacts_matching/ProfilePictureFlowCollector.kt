/*
 * Forwards each emitted value to a ProfilePicture collector after casting it; any other type
 * throws ClassCastException.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureFlowCollector<T>(private val collector: FlowCollector<ProfilePicture>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ProfilePicture)
    }

}
