/*
 * Each collect runs one collection of the wrapped current-user flow and sends its values through
 * ParticipantIsCurrentUserMapCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantIsCurrentUserMapFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ParticipantIsCurrentUserMapCollector(collector))
    }
}
