/*
 * Re-types an untyped flow as Booleans; each collect call wraps the collector in
 * IsSelectedMapCollector, which casts the values.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsSelectedMapFlow(
  private val flow: Flow<*>,
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    flow.collect(IsSelectedMapCollector(collector))
  }
}
