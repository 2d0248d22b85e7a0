/*
 * Maps a presence value, a friend flag and an unread count to a PresenceView display state in one
 * stateless call.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.model.Presence
import live.bunch.palette.components.PresenceView

internal class PresenceStateMapper {

    operator fun invoke(isFriend: Boolean, presence: Presence, unreadMessages: Int): PresenceView.State {
        return when (presence) {
            Presence.ONLINE -> PresenceView.State.ONLINE
            Presence.IN_A_PARTY -> PresenceView.State.ONLINE
            Presence.IN_INTEGRATED_GAME -> PresenceView.State.PLAYING_GAME
            Presence.WATCHING_YOUTUBE -> PresenceView.State.WATCHING_YOUTUBE
            Presence.STILL_AROUND -> PresenceView.State.STILL_AROUND
            // Only offline users use the extra arguments, and unread messages win over the friend
            // flag, so a count of 3 with isFriend true gives UNREAD_MESSAGES.
            Presence.OFFLINE -> when {
                unreadMessages > 0 -> PresenceView.State.UNREAD_MESSAGES
                isFriend -> PresenceView.State.NEW_FRIEND
                else -> PresenceView.State.OFFLINE
            }
        }
    }
}
