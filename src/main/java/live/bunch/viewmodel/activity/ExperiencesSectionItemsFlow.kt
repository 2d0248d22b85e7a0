/*
 * Flow adapter that turns upstream lists of section items into carousel lists by collecting
 * through ExperiencesSectionItemsCollector with the section's metrics.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExperiencesSectionItemsFlow(
    private val flow: Flow<List<SelectActivityViewModel.ItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.ExperiencesSectionViewModelWithMetrics
) : Flow<List<SelectActivityViewModel.ExperienceCarouselViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<SelectActivityViewModel.ExperienceCarouselViewModel>>) {
        flow.collect(ExperiencesSectionItemsCollector(collector, metrics))
    }
}
