/*
 * Builds a flow of member lists whose items are wrapped for metrics. Each collect call collects
 * the upstream flow again, through a new MembersItemsMapCollector bound to this same metrics
 * object.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModelWithMetrics.MembersSectionViewModelWithMetrics

class MembersItemsMapFlow(
  private val upstream: Flow<List<GroupMemberItemViewModel>>,
  private val metrics: MembersSectionViewModelWithMetrics
) : Flow<List<GroupMemberItemViewModel>> {
  override suspend fun collect(collector: FlowCollector<List<GroupMemberItemViewModel>>) {
    upstream.collect(
      MembersItemsMapCollector(collector, metrics)
    )
  }
}
