/*
 * Pass-through collector for profile pictures: the same object is handed downstream, and emit
 * suspends until the downstream collector finishes with it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.profile.DiffableProfilePicture

// Forwards each value unchanged.
class ParticipantProfilePictureMapCollector(private val collector: FlowCollector<DiffableProfilePicture>) : FlowCollector<DiffableProfilePicture> {
	override suspend fun emit(value: DiffableProfilePicture) {
        collector.emit(value)
    }
}
