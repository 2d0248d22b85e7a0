package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence
import live.bunch.palette.components.PresenceView

internal class PresenceStateCollector<T>(
    private val collector: FlowCollector<PresenceView.State>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if this collector is ever fed anything but
        // Presence.
        val presence = value as Presence
        val state = when (presence) {
            Presence.ONLINE -> PresenceView.State.ONLINE
            // Being in a party shows the same indicator as plain online; only the text label tells
            // them apart.
            Presence.IN_A_PARTY -> PresenceView.State.ONLINE
            Presence.IN_INTEGRATED_GAME -> PresenceView.State.PLAYING_GAME
            Presence.WATCHING_YOUTUBE -> PresenceView.State.WATCHING_YOUTUBE
            Presence.STILL_AROUND -> PresenceView.State.STILL_AROUND
            Presence.OFFLINE -> PresenceView.State.OFFLINE
        }
        collector.emit(state)
    }
}
