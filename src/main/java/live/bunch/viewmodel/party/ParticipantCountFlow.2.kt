package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space

/**
 * Cold flow of participant counts; its output is nullable but never actually null.
 */
class ParticipantCountFlow(private val flow: Flow<Space?>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        flow.collect(ParticipantCountEmitState(collector))
    }
}
