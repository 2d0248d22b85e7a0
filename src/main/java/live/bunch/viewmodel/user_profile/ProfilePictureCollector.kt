/*
 * Casts each upstream value to ProfilePicture and forwards it; any other type ends the collection
 * with ClassCastException.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureCollector<T>(private val downstream: FlowCollector<ProfilePicture>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(value as ProfilePicture)
}
