/*
 * Converts each incoming value to a Boolean and forwards it, giving one emission per upstream
 * value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceDetails

class IntegratedGameFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<SpaceDetails?> {
    override suspend fun emit(value: SpaceDetails?) {
        // Null details yield false rather than being dropped.
        collector.emit(value != null && value.isAssociatedWithIntegratedGame)
    }
}
