/*
 * Each collect runs one collection of the wrapped profile-picture flow, and its values travel
 * through ParticipantProfilePictureMapCollector to the caller's collector unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.profile.DiffableProfilePicture

class ParticipantProfilePictureMapFlow(private val flow: Flow<DiffableProfilePicture>) : Flow<DiffableProfilePicture> {
	override suspend fun collect(collector: FlowCollector<DiffableProfilePicture>) {
        flow.collect(ParticipantProfilePictureMapCollector(collector))
    }
}
