/*
 * Presents an untyped flow as Boolean values by wrapping each downstream collector in
 * ParticipantIsSpeakingMapCollector.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParticipantIsSpeakingMapFlow(private val flow: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect call re-collects the upstream flow.
        flow.collect(ParticipantIsSpeakingMapCollector(collector))
    }
}
