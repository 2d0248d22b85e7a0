/*
 * Wraps a source flow so that every collector receives section lists already passed through
 * SectionWrappingCollector.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.activity.SelectActivityViewModel.SectionViewModel

class SectionWrappingFlow(
    private val source: Flow<List<SectionViewModel>>,
    private val metrics: SelectActivityViewModelWithMetrics,
) : Flow<List<SectionViewModel>> {
  override suspend fun collect(collector: FlowCollector<List<SectionViewModel>>) {
    // Each collect call collects the source anew.
    source.collect(SectionWrappingCollector(collector, metrics))
  }
}
