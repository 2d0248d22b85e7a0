/*
 * Forwards each upstream value to a ProfilePicture collector after casting it; null or any other
 * type throws.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ParticipantProfilePictureMapCollector<T>(private val collector: FlowCollector<ProfilePicture>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ProfilePicture)
    }
}
