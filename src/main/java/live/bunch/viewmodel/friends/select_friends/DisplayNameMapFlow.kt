/*
 * Re-types an untyped flow as nullable strings by wrapping each collector in
 * DisplayNameMapCollector, which casts every emitted value.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DisplayNameMapFlow(
  private val flow: Flow<*>,
) : Flow<String?> {
  override suspend fun collect(collector: FlowCollector<String?>) {
    flow.collect(DisplayNameMapCollector(collector))
  }
}
