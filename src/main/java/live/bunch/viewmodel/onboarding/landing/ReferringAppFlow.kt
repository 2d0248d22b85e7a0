/*
 * Exposes an untyped upstream flow as a flow of ReferringApp carousel items, casting each element
 * as it passes through.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReferringAppFlow(
    private val upstream: Flow<Any>
) : Flow<
    OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp
    > {
    override suspend fun collect(
        collector: FlowCollector<OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp>
    ):
        Unit {
        // Each collect call starts its own upstream collection.
        upstream.collect(
            ReferringAppFlowCollector(
                collector
            )
        )
    }
}
