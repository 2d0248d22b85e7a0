package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

/**
 * Forwards each upstream value, cast to a game icon URL, to the downstream collector.
 */
class GameIconUrlFlowCollector<T>(
  private val downstream: FlowCollector<URL?>,
) : FlowCollector<T> {
  /**
   * Runtime cast to URL: any other type throws ClassCastException; null is forwarded unchanged.
   */
  override suspend fun emit(value: T) {
    downstream.emit(value as URL?)
  }
}
