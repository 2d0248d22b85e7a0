/*
 * Turns each emitted list of reward items into wrapped view models, using the section's tracker,
 * instance id and path, and then passes the new list downstream.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class SectionItemsCollector(
        private val collector: FlowCollector<List<RewardsViewModel.RewardItemViewModel>>,
        private val sectionViewModel: RewardsViewModelWithMetrics.SectionViewModelWithMetrics
) : FlowCollector<List<RewardsViewModel.RewardItemViewModel>> {

    // Wraps every item with metrics tracking for this section.
    override suspend fun emit(value: List<RewardsViewModel.RewardItemViewModel>) {
        // The whole list is mapped before anything is emitted, so one unsupported item fails the
        // entire emission and no part of that list reaches downstream; an empty list is emitted as
        // empty.
        collector.emit(value.map {
            // Only daily and weekly reward view models are accepted; any other subtype throws,
            // which ends collection with that exception.
            when (it) {
                is RewardsViewModel.DailyRewardViewModel -> it.wrapViewModel(sectionViewModel.userActionTracker, sectionViewModel.instanceId, sectionViewModel.path)
                is RewardsViewModel.WeeklyRewardViewModel -> it.wrapViewModel(sectionViewModel.userActionTracker, sectionViewModel.instanceId, sectionViewModel.path)
                else ->  throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.rewards.RewardsViewModel.DailyRewardViewModel, live.bunch.viewmodel.rewards.RewardsViewModel.WeeklyRewardViewModel].")
            }
        })
    }
}
