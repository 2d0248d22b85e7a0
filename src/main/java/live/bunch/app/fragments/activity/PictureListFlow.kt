/*
 * Turns a flow of one optional profile picture into a flow of lists, for code that expects a list
 * of pictures.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.profile.DiffableProfilePicture

class PictureListFlow(
    private val upstream: Flow<DiffableProfilePicture?>
) : Flow<List<DiffableProfilePicture>> {

    override suspend fun collect(collector: FlowCollector<List<DiffableProfilePicture>>) {
        // Each collection wraps the downstream collector, so every upstream value causes exactly
        // one list emission.
        upstream.collect(PictureListCollector(collector))
    }
}
