/*
 * Casts each emitted value to String and forwards it to the wrapped collector, so a null or a
 * non-string throws.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class GameNameCollector<T>(
  private val collector: FlowCollector<String>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) = collector.emit(value as String)
}
