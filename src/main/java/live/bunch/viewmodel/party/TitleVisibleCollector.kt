/*
 * Wraps a FlowCollector, forwarding each value to it in the order it arrives.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TitleVisibleCollector<T>(
  private val collector: FlowCollector<T>
) : FlowCollector<T> by collector {
  override suspend fun emit(value: T) {
    collector.emit(value)
  }
}
