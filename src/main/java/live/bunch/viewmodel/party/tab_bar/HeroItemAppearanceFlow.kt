/*
 * Passes each appearance value from the upstream flow to the collector unchanged and in order;
 * each collect call starts its own collection of upstream.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeroItemAppearanceFlow(
  private val upstream: Flow<TabBarViewModel.HeroItemViewModel.Appearance>
): Flow<TabBarViewModel.HeroItemViewModel.Appearance> {
  override suspend fun collect(
    collector: FlowCollector<TabBarViewModel.HeroItemViewModel.Appearance>
  ) {
    // Upstream completion or failure ends this flow the same way.
    upstream.collect { loc ->
      collector.emit(loc)
    }
  }
}
