package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream game card states to whether the game has to be downloaded.
 */
class IsDownloadGameFlow<T>(
  private val unsafeTransformInlined: Flow<T>
) : Flow<Boolean> {
  /**
   * Each collection starts a new upstream collection; values are mapped one by one in upstream
   * order.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    unsafeTransformInlined.collect(IsDownloadGameCollector<T>(collector))
  }
}
