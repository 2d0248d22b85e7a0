/*
 * Casts each emitted value to URL and forwards it to the wrapped collector, so a failed cast
 * throws from emit.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class GameIconUrlCollector<T>(
  private val collector: FlowCollector<URL>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) = collector.emit(value as URL)
}
