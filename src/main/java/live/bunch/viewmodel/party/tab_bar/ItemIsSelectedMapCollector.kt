/*
 * Forwards each value to the Boolean collector; the cast throws on null or non-Boolean input.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.FlowCollector

public class ItemIsSelectedMapCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
