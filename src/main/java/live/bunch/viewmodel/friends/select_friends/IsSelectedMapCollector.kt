/*
 * Casts each received value to Boolean and passes it downstream; a null or non-Boolean value makes
 * the cast throw.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.FlowCollector

public class IsSelectedMapCollector<T>(
  private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) = downstream.emit(value as Boolean)
}
