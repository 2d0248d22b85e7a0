/*
 * Converts each upstream presence value into the state the presence view draws, and forwards it
 * downstream.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Presence
import live.bunch.palette.components.PresenceView

class PresenceStateCollector<T>(private val collector: FlowCollector<PresenceView.State>) : FlowCollector<T> {
    /**
     * Every value must be a Presence; any other value, including null, throws on the cast.
     */
    override suspend fun emit(value: T) = collector.emit(when (value as Presence) {
        Presence.ONLINE -> PresenceView.State.ONLINE
        // Being in a party is drawn with the same online state as plain online presence.
        Presence.IN_A_PARTY -> PresenceView.State.ONLINE
        Presence.IN_INTEGRATED_GAME -> PresenceView.State.PLAYING_GAME
        Presence.WATCHING_YOUTUBE -> PresenceView.State.WATCHING_YOUTUBE
        Presence.STILL_AROUND -> PresenceView.State.STILL_AROUND
        Presence.OFFLINE -> PresenceView.State.OFFLINE
    })
}
