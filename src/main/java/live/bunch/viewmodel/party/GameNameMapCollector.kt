/*
 * Pass-through string collector: emit returns only after the downstream collector has handled the
 * name.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

// Forwards each value unchanged.
class GameNameMapCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {
	override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
