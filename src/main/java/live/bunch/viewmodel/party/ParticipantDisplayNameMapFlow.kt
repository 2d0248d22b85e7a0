/*
 * Each collect starts one collection of the wrapped display-name flow and routes its values
 * through ParticipantDisplayNameMapCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantDisplayNameMapFlow(private val flow: Flow<String>) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(ParticipantDisplayNameMapCollector(collector))
    }
}
