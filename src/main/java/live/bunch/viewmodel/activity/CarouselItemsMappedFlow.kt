/*
 * Flow decorator: collecting it collects the upstream carousel flow and passes each list through
 * CarouselItemsMappedCollector before it reaches the caller.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CarouselItemsMappedFlow(
    private val flow: Flow<List<SelectActivityViewModel.GameCarouselItemViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics.GameCarouselViewModelWithMetrics
) : Flow<List<SelectActivityViewModel.GameCarouselItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<SelectActivityViewModel.GameCarouselItemViewModel>>) {
        // A fresh mapper is built on every collect call.
        flow.collect(CarouselItemsMappedCollector(collector, metrics))
    }
}
