package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same values, same order as the wrapped flow, through a SubtitleVisibleCollector.
 */
class SubtitleVisibleFlow(
  private val flow: Flow<Boolean>
) : Flow<Boolean> by flow {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    flow.collect(
        SubtitleVisibleCollector(collector)
    )
  }
}
