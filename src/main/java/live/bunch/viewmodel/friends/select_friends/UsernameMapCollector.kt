/*
 * Casts each received value to String or null and emits it to the downstream collector; a value of
 * any other type makes the cast throw.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.FlowCollector

public class UsernameMapCollector<T>(
  private val downstream: FlowCollector<String?>,
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) = downstream.emit(value as String?)
}
