/*
 * Casts each emitted value to ProfilePicture and forwards it downstream; a null or a value of
 * another type makes the cast throw.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureCollector<T>(private val collector: FlowCollector<ProfilePicture>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as ProfilePicture))
    }
}
