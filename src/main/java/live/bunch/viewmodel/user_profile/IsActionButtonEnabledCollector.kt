/*
 * Casts each emitted value to Boolean and forwards it to the wrapped collector, so a null or a
 * non-boolean throws.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class IsActionButtonEnabledCollector<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) = collector.emit(value as Boolean)
}
