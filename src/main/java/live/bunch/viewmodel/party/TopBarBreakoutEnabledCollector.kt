/*
 * Turns each Space into a Boolean and forwards it downstream. The value is true only when breakout
 * parties are enabled in the space details and a breakout party exists.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space

class TopBarBreakoutEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Space?> {
    override suspend fun emit(value: Space?) {
        // A null Space or missing details give false because the chain is compared with true.
        val enabled = value?.spaceDetails?.isBreakoutPartyEnabled == true &&
            value?.breakoutParty != null
        collector.emit(enabled)
    }
}
