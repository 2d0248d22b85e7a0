package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream join actions to whether the user is already in the same party.
 */
class IsInSamePartyActionFlow<T>(
  private val unsafeTransformInlined: Flow<T>
) : Flow<Boolean> {
  /**
   * Each collection starts a new upstream collection; values are mapped one by one in upstream
   * order.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    unsafeTransformInlined.collect(IsInSamePartyActionCollector<T>(collector))
  }
}
