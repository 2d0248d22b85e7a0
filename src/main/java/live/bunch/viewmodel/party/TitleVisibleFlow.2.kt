package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Values reach the collector unchanged, each one routed through a TitleVisibleCollector.
 */
class TitleVisibleFlow(
  private val flow: Flow<Boolean>
) : Flow<Boolean> by flow {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    flow.collect(
        TitleVisibleCollector(collector)
    )
  }
}
