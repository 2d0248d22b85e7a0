/*
 * A flow that merges the given profile picture flows into one list, in source order, re-emitting
 * whenever any source emits after all have emitted once.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

import live.bunch.viewmodel.profile.DiffableProfilePicture

class PartyRoomFragmentProfilePicturesFlow(
    private val flows: Array<Flow<DiffableProfilePicture>>
) : Flow<List<DiffableProfilePicture?>> {
    override suspend fun collect(collector: FlowCollector<List<DiffableProfilePicture?>>) {
        // An empty flows array makes combine finish without emitting, so the collector gets no
        // list at all.
        combine(*flows) { it.toList() }.collect(collector)
    }
}
