package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value of the wrapped flow unchanged, routing each one through
 * ActionButtonLoadingCollector.
 */
class ActionButtonLoadingFlow(
  private val flow: Flow<Boolean>
) : Flow<Boolean> by flow {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    flow.collect(
        ActionButtonLoadingCollector(collector)
    )
  }
}
