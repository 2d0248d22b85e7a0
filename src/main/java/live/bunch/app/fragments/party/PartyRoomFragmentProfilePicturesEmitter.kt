/*
 * Passes an array of profile pictures to a collector as a list, keeping null entries in place.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.profile.DiffableProfilePicture

class PartyRoomFragmentProfilePicturesEmitter {
    internal suspend fun emit(
        collector: FlowCollector<List<DiffableProfilePicture?>>,
        values: Array<DiffableProfilePicture?>
    ) {
        // toList makes a copy, so later writes to the array don't change the list already emitted.
        collector.emit(values.toList())
    }
}
