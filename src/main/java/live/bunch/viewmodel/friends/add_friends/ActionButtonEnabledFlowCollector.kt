package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each non-null upstream value, cast to a non-null Boolean, to the downstream collector.
 */
class ActionButtonEnabledFlowCollector<T>(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
  /**
   * Cast to the non-null Boolean type required by the downstream collector; emits suspend until
   * downstream accepts.
   */
  override suspend fun emit(value: T) {
    if (value == null) return
    downstream.emit(value as Boolean)
  }
}
