/*
 * Adapts a space-details flow into a label flow, passing each upstream value to NameLabelEmitState
 * while it is being collected.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails

class NameLabelFlow(private val flow: Flow<SpaceDetails?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(NameLabelEmitState(collector))
    }
}
