/*
 * Casts each upstream element to ReferringApp and forwards it, in order, to the wrapped collector.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.FlowCollector

public class ReferringAppFlowCollector<T>(
    private val collector: FlowCollector<OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp>
) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit {
        // A null or wrongly typed element makes the cast throw, ending the collection.
        collector.emit(
            value as OnboardingLandingViewModel.CarouselItemViewModel.ReferringApp
        )
    }
}
