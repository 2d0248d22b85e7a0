/*
 * Forwards the negation of each emitted Boolean; a non-Boolean value throws ClassCastException at
 * the cast.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

class InvertedBooleanCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(!(value as Boolean))
    }
}
