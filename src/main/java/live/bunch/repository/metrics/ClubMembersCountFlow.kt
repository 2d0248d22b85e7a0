/*
 * Wraps a source flow so that collectors receive each emitted list's size instead of the list
 * itself.
 */
package live.bunch.repository.metrics

private class ClubMembersCountFlow<T>(
  private val source: kotlinx.coroutines.flow.Flow<T>,
) : kotlinx.coroutines.flow.Flow<Int> {
  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
    source.collect(ClubMembersCountCollector(collector))
  }
}
