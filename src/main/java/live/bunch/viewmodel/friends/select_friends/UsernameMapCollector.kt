package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.FlowCollector

public class UsernameMapCollector<T>(
  private val `$collector`: FlowCollector<String?>,
) : FlowCollector<T> {
  /**
   * Null passes through; any non-String value fails the cast and aborts collection.
   */
  override suspend fun emit(`value`: T) = `$collector`.emit(value as String?)
}
