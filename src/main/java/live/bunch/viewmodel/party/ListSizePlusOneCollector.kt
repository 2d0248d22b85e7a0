/*
 * Emits each upstream list's size plus one, so an empty list gives 1; a non-list value fails the
 * cast.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class ListSizePlusOneCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as List<*>).size + 1)
    }
}
