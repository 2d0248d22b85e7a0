/*
 * Builds a cold flow of item lists that carries the section view model into each collection. Every
 * collect call collects the upstream flow through a new SearchMusicSectionItemsCollector, which
 * combines the caller's collector with that section view model.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchMusicSectionItemsFlow(
    private val upstream: Flow<List<ChangeProfileMusicViewModel.ItemViewModel>>,
    private val sectionViewModel: ChangeProfileMusicViewModelWithMetrics.SearchMusicSectionViewModelWithMetrics
) : Flow<List<ChangeProfileMusicViewModel.ItemViewModel>> {

    /**
     * Each collection gets its own collector, but all of them read the same sectionViewModel.
     */
    override suspend fun collect(collector: FlowCollector<List<ChangeProfileMusicViewModel.ItemViewModel>>) {
        upstream.collect(
            SearchMusicSectionItemsCollector(
                collector,
                sectionViewModel
            )
        )
    }
}
