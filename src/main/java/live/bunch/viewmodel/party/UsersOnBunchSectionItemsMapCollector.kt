/*
 * Casts each upstream value to a list of party items. It then emits a new list in which every item
 * has been passed through wrapAnyViewModel with the section's tracker, instance id and path.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapAnyViewModel

class UsersOnBunchSectionItemsMapCollector<T : Any?>(
    private val collector: FlowCollector<List<MyPartyModuleViewModel.MyPartyItemViewModel>>,
    private val metrics: MyPartyModuleViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics
) : FlowCollector<T> {
    /**
     * Size and order are kept, so three items in give three wrapped items in the same positions,
     * and an empty list emits an empty list. A non-list value throws at the outer cast, and the
     * inner cast throws if the wrapper is not a MyPartyItemViewModel.
     */
    override suspend fun emit(value: T) {
        // Each item is wrapped so that its user actions are tracked.
        collector.emit(
            (value as List<MyPartyModuleViewModel.MyPartyItemViewModel>).map { item ->
                wrapAnyViewModel(
                    item,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                ) as MyPartyModuleViewModel.MyPartyItemViewModel
            }
        )
    }
}
