/*
 * Relays each value to the wrapped collector cast to ProfilePicture, and throws if a value has
 * another type.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class InviterProfilePictureFlowCollector<T>(val collector: FlowCollector<ProfilePicture>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ProfilePicture)
    }
}
