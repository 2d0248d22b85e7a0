/*
 * Relays each value to the wrapped collector, casting it to Boolean; non-Boolean values throw
 * ClassCastException.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

class ContinueMigrationVisibleCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
