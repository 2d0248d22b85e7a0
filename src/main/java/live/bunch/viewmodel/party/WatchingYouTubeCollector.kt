/*
 * Wraps a FlowCollector and forwards every value to it without filtering or changing anything.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class WatchingYouTubeCollector<T>(
  private val collector: FlowCollector<T>
) : FlowCollector<T> by collector {
  override suspend fun emit(value: T) {
    collector.emit(value)
  }
}
