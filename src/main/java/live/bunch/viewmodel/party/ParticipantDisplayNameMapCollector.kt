/*
 * String pass-through for participant names: suspension and exceptions from downstream carry
 * straight back through emit.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

// Forwards each value unchanged.
class ParticipantDisplayNameMapCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {
	override suspend fun emit(value: String) {
        collector.emit(value)
    }
}
