package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails
import live.bunch.viewmodel.presence.UserPresenceHelper

// Maps each presence to its party details, one emission per upstream value.
internal class PartyDetailsMapFlow(
    private val sourceFlow: Flow<UserPresenceHelper.Presence?>
) : Flow<PartyDetails?> {
    override suspend fun collect(collector: FlowCollector<PartyDetails?>) {
        // Nulls pass through: a null presence and a presence without a party both emit null,
        // keeping the emission count equal to upstream.
        sourceFlow.collect { collector.emit(it?.partyDetails) }
    }
}
