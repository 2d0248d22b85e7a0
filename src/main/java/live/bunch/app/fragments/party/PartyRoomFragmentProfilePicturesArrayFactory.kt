/*
 * Builds an empty result array with one slot per source flow.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow

import live.bunch.viewmodel.profile.DiffableProfilePicture

class PartyRoomFragmentProfilePicturesArrayFactory(
    private val flows: Array<Flow<DiffableProfilePicture>>
) : () -> Array<DiffableProfilePicture?> {
    override fun invoke(): Array<DiffableProfilePicture?> {
        // Every slot starts null; for example, three flows give [null, null, null].
        return arrayOfNulls(flows.size)
    }
}
