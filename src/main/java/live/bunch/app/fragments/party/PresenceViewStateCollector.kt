/*
 * Translates each Presence into the PresenceView.State shown for it and forwards it; two presences
 * share one state.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence
import live.bunch.palette.components.PresenceView

class PresenceViewStateCollector(private val collector: FlowCollector<PresenceView.State>) : FlowCollector<Presence>  {
    override suspend fun emit(value: Presence) {
        val state = when (value) {
            Presence.ONLINE -> PresenceView.State.ONLINE
            // Being in a party shows as plain ONLINE, the same as ONLINE itself.
            Presence.IN_A_PARTY -> PresenceView.State.ONLINE
            // Playing an integrated game is the only presence mapped to PLAYING_GAME.
            Presence.IN_INTEGRATED_GAME -> PresenceView.State.PLAYING_GAME
            Presence.WATCHING_YOUTUBE -> PresenceView.State.WATCHING_YOUTUBE
            Presence.STILL_AROUND -> PresenceView.State.STILL_AROUND
            Presence.OFFLINE -> PresenceView.State.OFFLINE
        }
        collector.emit(state)
    }
}
