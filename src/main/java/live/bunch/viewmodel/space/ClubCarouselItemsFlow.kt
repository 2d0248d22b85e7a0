/*
 * Wraps a carousel item flow so that each collection routes its emissions through a
 * ClubCarouselItemsCollector built with the same metrics object. Downstream collectors therefore
 * receive lists whose items have already been passed through wrapViewModel.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.ClubCarouselItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.ClubCarouselViewModelWithMetrics

@Suppress("EXPERIMENTAL_API_USAGE")
internal class ClubCarouselItemsFlow(
    private val flow: Flow<List<ClubCarouselItemViewModel>>,
    private val metrics: ClubCarouselViewModelWithMetrics
) : Flow<List<ClubCarouselItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ClubCarouselItemViewModel>>) {
        flow.collect(
            ClubCarouselItemsCollector(
                collector = collector,
                metrics = metrics
            )
        )
    }
}
