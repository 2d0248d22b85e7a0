/*
 * Exposes a space flow as a Boolean flow by wrapping each downstream collector in
 * ParticipantVideoModeCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space

class ParticipantVideoModeFlow(
    private val flow: Flow<Space?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(ParticipantVideoModeCollector(collector))
}
