/*
 * Maps each user presence to its party details and forwards them, so a presence stream becomes a
 * party details stream.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PartyDetails
import live.bunch.viewmodel.presence.UserPresenceHelper

internal class PartyDetailsCollector(
    private val collector: FlowCollector<PartyDetails?>
) : FlowCollector<UserPresenceHelper.Presence?> {

    override suspend fun emit(value: UserPresenceHelper.Presence?) {
        // A null presence emits null party details instead of being dropped.
        collector.emit(value?.partyDetails)
    }
}
