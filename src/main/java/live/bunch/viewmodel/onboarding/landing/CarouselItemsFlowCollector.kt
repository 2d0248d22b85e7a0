/*
 * Turns each emitted list of carousel items into a new list of wrapped items, passing every
 * element through wrapViewModel with the tracker, instance id and path read from the metrics
 * holder. Only four concrete item types are handled. Each emission is mapped whole and forwarded
 * as one list that keeps the original order and length.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

public class CarouselItemsFlowCollector<T>(
    private val collector: FlowCollector<List<OnboardingLandingViewModel.CarouselItemViewModel>>,
    private val metrics: OnboardingLandingViewModelWithMetrics
) : FlowCollector<T> {
    /**
     * Runs once per upstream emission, and the metrics fields are read again for every item.
     */
    override suspend fun emit(value: T): Unit {
        // The cast requires the upstream to emit a List, and an empty list maps to an empty list
        // that is still forwarded.
        collector.emit((value as List<OnboardingLandingViewModel.CarouselItemViewModel>).map {
            // Each branch smart-casts the item to its concrete type before wrapViewModel sees it.
            // Any other item, including null, throws, so nothing from that emission reaches the
            // collector.
            when(it) {
                is OnboardingLandingViewModel.TalkTogetherCarouselItemViewModel ->
                    wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                is OnboardingLandingViewModel.PlayTogetherCarouselItemViewModel ->
                    wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                is OnboardingLandingViewModel.MissHousePartyCarouselItemViewModel ->
                    wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                is OnboardingLandingViewModel.PlayTogetherHousePartyCarouselItemViewModel ->
                    wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                else ->
                    throw Exception(
                        "Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel.TalkTogetherCarouselItemViewModel, live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel.PlayTogetherCarouselItemViewModel, live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel.MissHousePartyCarouselItemViewModel, live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel.PlayTogetherHousePartyCarouselItemViewModel]."
                    )
            }
        })
    }
}
