/*
 * Presents an untyped upstream flow as a flow of item view model lists. Every collect subscribes
 * upstream anew through a fresh SectionItemsCollector, so the mapping runs in the collector's
 * coroutine.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionItemsFlow(
    private val upstream: Flow<*>,
    private val metrics: ChangeProfileMusicViewModelWithMetrics.SectionViewModelWithMetrics
) : Flow<List<ChangeProfileMusicViewModel.ItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ChangeProfileMusicViewModel.ItemViewModel>>) {
        upstream.collect(
            SectionItemsCollector(
                collector,
                metrics
            )
        )
    }
}
