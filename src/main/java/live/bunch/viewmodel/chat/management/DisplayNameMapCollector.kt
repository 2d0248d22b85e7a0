/*
 * Hands each upstream value to the wrapped String collector after casting it to String.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.FlowCollector

class DisplayNameMapCollector<T>(
  private val collector: FlowCollector<String>
) : FlowCollector<T> {
  override suspend fun emit(value: T) = collector.emit(value as String)
}
