/*
 * Turns an untyped upstream flow into a flow of item lists, with each item wrapped using the given
 * section metrics.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ItemsMapFlow(
  private val upstream: Flow<*>,
  private val metrics: ChangeProfileMusicViewModelWithMetrics.DefaultMusicSectionViewModelWithMetrics
): Flow<List<ChangeProfileMusicViewModel.ItemViewModel>> {

    /**
     * Each collect call builds a new ItemsMapCollector over the same metrics object.
     */
    override suspend fun collect(collector: FlowCollector<List<ChangeProfileMusicViewModel.ItemViewModel>>) = upstream
      .collect(ItemsMapCollector(collector, metrics))
}
