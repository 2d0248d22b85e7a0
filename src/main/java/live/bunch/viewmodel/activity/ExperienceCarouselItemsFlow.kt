/*
 * Flow that wraps an upstream flow of carousel item lists so that collectors receive items already
 * mapped by ExperienceCarouselItemsCollector.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExperienceCarouselItemsFlow(
    private val flow: Flow<List<SelectActivityViewModel.ExperienceCarouselItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.ExperienceCarouselViewModelWithMetrics
) : Flow<List<SelectActivityViewModel.ExperienceCarouselItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<SelectActivityViewModel.ExperienceCarouselItemViewModel>>) {
        // Each collect call builds a new wrapper collector, and collections share only the
        // metrics.
        flow.collect(ExperienceCarouselItemsCollector(collector, metrics))
    }
}
