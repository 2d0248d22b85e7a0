/*
 * Presents an untyped upstream flow as a flow of carousel item lists, handing each collection the
 * same metrics holder for wrapping items.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CarouselItemsFlow(
    private val upstream: Flow<Any>,
    private val metrics: OnboardingLandingViewModelWithMetrics
) : Flow<List<OnboardingLandingViewModel.CarouselItemViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<OnboardingLandingViewModel.CarouselItemViewModel>>
    ): Unit {
        // The metrics object is shared by every collection of this flow.
        upstream.collect(CarouselItemsFlowCollector(collector,
            metrics))
    }
}
