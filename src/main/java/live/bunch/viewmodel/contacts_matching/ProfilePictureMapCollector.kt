/*
 * A collector that passes each ProfilePicture straight to the downstream collector without
 * changing, filtering or buffering it.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureMapCollector(
    private val downstream: FlowCollector<ProfilePicture>
) : FlowCollector<ProfilePicture> {
    override suspend fun emit(value: ProfilePicture) {
        downstream.emit(value)
    }
}
