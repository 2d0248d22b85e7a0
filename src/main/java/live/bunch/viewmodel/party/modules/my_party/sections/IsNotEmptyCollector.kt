/*
 * Turns each emitted value into whether that list is non-empty; a value that is not a List makes
 * the cast throw.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import kotlinx.coroutines.flow.FlowCollector

class IsNotEmptyCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(!(value as List<*>).isEmpty())
    }
}
