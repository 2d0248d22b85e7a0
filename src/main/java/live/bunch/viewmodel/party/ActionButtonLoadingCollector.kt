/*
 * Wraps a FlowCollector and passes every emitted value to it unchanged, adding nothing.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class ActionButtonLoadingCollector<T>(
  private val collector: FlowCollector<T>
) : FlowCollector<T> by collector {
  override suspend fun emit(value: T) {
    collector.emit(value)
  }
}
