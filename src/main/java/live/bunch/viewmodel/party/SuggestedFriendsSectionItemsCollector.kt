/*
 * Forwards each emitted list of party items after passing every item through wrapAnyViewModel with
 * the tracker, instance id and path from the section's metrics object, so each item sent
 * downstream carries that same context.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapAnyViewModel

class SuggestedFriendsSectionItemsCollector<T>(private val downstream: FlowCollector<List<MyPartyModuleViewModel.MyPartyItemViewModel>>,
                                               private val metrics: MyPartyModuleViewModelWithMetrics.SuggestedFriendsSectionViewModelWithMetrics): FlowCollector<T>  {
    override suspend fun emit(value: T) {
        // The list is cast first, then each wrapped result is cast back to MyPartyItemViewModel;
        // an empty list goes downstream empty.
        return downstream.emit((value as List<MyPartyModuleViewModel.MyPartyItemViewModel>).map { it.wrapAnyViewModel(
            userActionTracker = metrics.userActionTracker,
            screenInstanceId = metrics.instanceId,
            path = metrics.path
        ) as MyPartyModuleViewModel.MyPartyItemViewModel})
    }
}
