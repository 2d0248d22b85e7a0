/*
 * Presents an array of per-participant picture flows as one flow of lists. Each collection runs a
 * fresh combine, which waits until every source has emitted once and then emits on each change.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import live.bunch.viewmodel.profile.DiffableProfilePicture

class ProfilePicturesCombinedFlow(private val flowArray: Array<Flow<DiffableProfilePicture>>) : Flow<List<DiffableProfilePicture>> {

    // Emits the latest picture of every participant as one list.
    override suspend fun collect(collector: FlowCollector<List<DiffableProfilePicture>>) {
        // With an empty array, combine completes without emitting, so collectors never receive an
        // empty list.
        combine(*flowArray) { pictures: Array<DiffableProfilePicture> ->
            pictures.toList()
        }.collect(collector)
    }

}
