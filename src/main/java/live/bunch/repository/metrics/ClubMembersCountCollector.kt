/*
 * Forwards each upstream value downstream as its size, turning each list into its count.
 */
package live.bunch.repository.metrics

internal class ClubMembersCountCollector<T>(
  private val downstream: kotlinx.coroutines.flow.FlowCollector<Int>,
) : kotlinx.coroutines.flow.FlowCollector<T> {
  override suspend fun emit(value: T) {
    downstream.emit((value as List<*>).size)
  }
}
