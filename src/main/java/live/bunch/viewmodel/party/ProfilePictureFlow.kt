/*
 * Wraps a DiffableProfilePicture flow, relaying its values through a ProfilePictureCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.profile.DiffableProfilePicture

class ProfilePictureFlow(
    private val source: Flow<DiffableProfilePicture>
) : Flow<DiffableProfilePicture> {

    override suspend fun collect(collector: FlowCollector<DiffableProfilePicture>) {
        // Each collect call starts a new collection of the source.
        source.collect(ProfilePictureCollector(collector))
    }
}
