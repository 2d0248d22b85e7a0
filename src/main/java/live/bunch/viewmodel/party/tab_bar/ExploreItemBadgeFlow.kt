/*
 * Passes each badge from the upstream flow to the collector unchanged and in order; each collect
 * call starts its own collection of upstream.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExploreItemBadgeFlow(
  private val upstream: Flow<TabBarViewModel.ItemViewModel.Badge>
): Flow<TabBarViewModel.ItemViewModel.Badge> {
  override suspend fun collect(
    collector: FlowCollector<TabBarViewModel.ItemViewModel.Badge>
  ) {
    // Emission suspends until the collector takes the value.
    upstream.collect { loc ->
      collector.emit(loc)
    }
  }
}
