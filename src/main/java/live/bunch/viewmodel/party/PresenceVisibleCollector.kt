/*
 * Wraps a FlowCollector; emit suspends until the wrapped collector has handled the value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class PresenceVisibleCollector<T>(
  private val collector: FlowCollector<T>
) : FlowCollector<T> by collector {
  override suspend fun emit(value: T) {
    collector.emit(value)
  }
}
