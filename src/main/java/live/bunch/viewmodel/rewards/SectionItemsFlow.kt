/*
 * Wraps a flow of reward item lists so that every list goes through SectionItemsCollector, which
 * ties its items to this section's metrics data.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionItemsFlow(
        private val upstream: Flow<List<RewardsViewModel.RewardItemViewModel>>,
        private val sectionViewModel: RewardsViewModelWithMetrics.SectionViewModelWithMetrics
) : Flow<List<RewardsViewModel.RewardItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<RewardsViewModel.RewardItemViewModel>>) {
        // Each collect call builds its own collector, so every subscriber gets a separate wrapper
        // that is bound to the same section view model.
        upstream.collect(SectionItemsCollector(collector, sectionViewModel))
    }
}
