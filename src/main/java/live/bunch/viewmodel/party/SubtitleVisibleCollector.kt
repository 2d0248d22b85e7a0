/*
 * Wraps a FlowCollector; any exception thrown by the wrapped emit reaches the caller unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class SubtitleVisibleCollector<T>(
  private val collector: FlowCollector<T>
) : FlowCollector<T> by collector {
  override suspend fun emit(value: T) {
    collector.emit(value)
  }
}
