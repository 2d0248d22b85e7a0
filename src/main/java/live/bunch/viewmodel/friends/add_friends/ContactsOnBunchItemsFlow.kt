/*
 * Flow that exposes an untyped upstream as lists of wrapped contact items. Each collect call
 * collects upstream through a new ContactsOnBunchItemsCollector bound to the caller's collector
 * and this flow's metrics.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactsOnBunchItemsFlow(
  private val upstream: Flow<Any?>,
  private val metrics: AddFriendsModalViewModelWithMetrics.ContactsOnBunchSectionViewModelWithMetrics,
) : Flow<List<AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel>> {
  override suspend fun collect(collector: FlowCollector<List<AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel>>) =
    upstream.collect(
      ContactsOnBunchItemsCollector(
        downstream = collector,
        metrics = metrics,
      )
    )
}
