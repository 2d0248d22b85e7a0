/*
 * Exposes an untyped flow as a flow of user item lists by wrapping each downstream collector in
 * UsersOnBunchItemsCollector with this metrics object, so every list is wrapped before delivery.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UsersOnBunchItemsMapFlow(
    private val flow: Flow<Any>,
    private val metrics: AddFriendsModalViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics,
) : Flow<List<AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel>>,
    ) {
        flow.collect(UsersOnBunchItemsCollector(collector, metrics))
    }
}
