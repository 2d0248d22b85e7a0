/*
 * Casts each upstream value to ProfilePicture and forwards it downstream; values of other types
 * throw ClassCastException.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureMapCollector<T>(val collector: FlowCollector<ProfilePicture>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ProfilePicture)
    }

}
