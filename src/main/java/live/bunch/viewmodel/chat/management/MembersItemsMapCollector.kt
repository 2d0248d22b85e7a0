/*
 * Turns each emitted list of member items into a new list in which every item is passed through
 * wrapViewModel with the user action tracker, instance id and path taken from the shared metrics
 * object. The new list is then emitted downstream.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModelWithMetrics.MembersSectionViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

class MembersItemsMapCollector<T>(
  private val collector: FlowCollector<List<GroupMemberItemViewModel>>,
  private val metrics: MembersSectionViewModelWithMetrics
) : FlowCollector<T> {
  /**
   * Each upstream list leads to exactly one downstream emit, keeping item order. An empty list is
   * emitted as an empty list.
   */
  override suspend fun emit(value: T) =
    (value as List<GroupMemberItemViewModel>)
      .map { item ->
        wrapViewModel(item, metrics.userActionTracker, metrics.instanceId, metrics.path)
      }.let { collector.emit(it) }
}
