package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the downstream collector per collect call; the values themselves are untouched.
 */
class WatchingYouTubeFlow(
  private val flow: Flow<Boolean>
) : Flow<Boolean> by flow {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    flow.collect(
        WatchingYouTubeCollector(collector)
    )
  }
}
