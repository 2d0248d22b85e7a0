/*
 * Picks the PresenceView indicator state for a friend. Being in a party shows the same online
 * state as being online. An offline friend with unread messages shows that first, then the
 * new-friend marker, and otherwise plain offline.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.model.Presence
import live.bunch.palette.components.PresenceView.State

suspend fun resolvePresenceViewState(
    isNewFriend: Boolean,
    presence: Presence,
    unreadCount: Int
): State {
    return when (presence) {
        Presence.ONLINE -> State.ONLINE
        Presence.IN_A_PARTY -> State.ONLINE
        Presence.IN_INTEGRATED_GAME -> State.PLAYING_GAME
        Presence.WATCHING_YOUTUBE -> State.WATCHING_YOUTUBE
        Presence.STILL_AROUND -> State.STILL_AROUND
        Presence.OFFLINE -> when {
            unreadCount > 0 -> State.UNREAD_MESSAGES
            isNewFriend -> State.NEW_FRIEND
            else -> State.OFFLINE
        }
    }
}
