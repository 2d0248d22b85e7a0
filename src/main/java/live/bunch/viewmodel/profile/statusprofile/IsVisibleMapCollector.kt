/*
 * Casts each value to Boolean and forwards it downstream; a value of any other type, or null,
 * makes emit throw.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

internal class IsVisibleMapCollector<in T>(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
      collector.emit(value as Boolean)
    }
}
