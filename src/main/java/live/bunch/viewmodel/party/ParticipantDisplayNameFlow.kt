/*
 * Wraps a string flow so each collection relays values through ParticipantDisplayNameCollector,
 * which passes them on unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantDisplayNameFlow(private val source: Flow<String>) : Flow<String> {

	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect(
				ParticipantDisplayNameCollector(
						collector
				)
		)
	}
}
