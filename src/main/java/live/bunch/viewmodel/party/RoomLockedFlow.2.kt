package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection is cold: each collect call re-collects the wrapped flow once.
 */
class RoomLockedFlow(
  private val flow: Flow<Boolean>
) : Flow<Boolean> by flow {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    flow.collect(
        RoomLockedCollector(collector)
    )
  }
}
