/*
 * Maps a stream of club membership lists to ownership flags for the view model's account, handing
 * each list to IsOwnerCollector during collection.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubMembership

class IsOwnerFlow(
    private val source: Flow<List<ClubMembership>>,
    private val viewModel: ClubUserItemViewModelImpl,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            IsOwnerCollector(
                downstream = collector,
                viewModel = viewModel,
            )
        )
    }
}
