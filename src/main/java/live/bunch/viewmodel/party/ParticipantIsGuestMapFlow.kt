/*
 * Each collect starts one collection of the wrapped guest flow through
 * ParticipantIsGuestMapCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantIsGuestMapFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ParticipantIsGuestMapCollector(collector))
    }
}
