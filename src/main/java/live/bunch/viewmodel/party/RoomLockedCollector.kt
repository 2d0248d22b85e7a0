/*
 * Wraps a FlowCollector and hands each value straight through to it, unchanged and unfiltered.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class RoomLockedCollector<T>(
  private val collector: FlowCollector<T>
) : FlowCollector<T> by collector {
  override suspend fun emit(value: T) {
    collector.emit(value)
  }
}
