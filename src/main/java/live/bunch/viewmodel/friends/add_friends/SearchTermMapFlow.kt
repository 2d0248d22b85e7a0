package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [kotlinx.coroutines.flow.Flow] that intercepts [String]s emitted from some
 * underlying [kotlinx.coroutines.flow.Flow] and re-emits them unchanged.
 *
 * This is usually created by calling `map` on a [kotlinx.coroutines.flow.Flow].
 */
class SearchTermMapFlow(
  private val upstream: Flow<String>
): Flow<String> {

  /**
   * Nothing runs until a collector arrives. Each call starts a new collection of the underlying
   * flow, wrapped in a fresh collector.
   */
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(
      SearchTermMapCollector(
        collector
      )
    )
  }
}
