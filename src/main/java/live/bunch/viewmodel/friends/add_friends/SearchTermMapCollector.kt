package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [kotlinx.coroutines.flow.FlowCollector] that intercepts [String]s
 * and emits them unchanged to some underlying [kotlinx.coroutines.flow.FlowCollector].
 *
 * This is an implementation detail of [SearchTermMapFlow] and probably not useful anywhere else.
 * It's probably best to ignore this class.
 */
class SearchTermMapCollector(
  private val downstream: FlowCollector<String>
): FlowCollector<String> {

  /**
   * Passes each value through as it is, so the underlying collector sees exactly the same strings
   * in the same order.
   */
  override suspend fun emit(value: String) {
    downstream.emit(
      value
    )
  }
}
