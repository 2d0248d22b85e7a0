package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Values reach the collector unchanged; only the collector type seen upstream differs.
 */
class PresenceVisibleFlow(
  private val flow: Flow<Boolean>
) : Flow<Boolean> by flow {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    flow.collect(
        PresenceVisibleCollector(collector)
    )
  }
}
