/*
 * Maps a member's presence, unread count and new-friend flag to the indicator state shown by
 * PresenceView; online and in-a-party both show as online.
 */
package live.bunch.app.fragments.clubs

import live.bunch.model.Presence
import live.bunch.palette.components.PresenceView.State

class PresenceStateMapper {

    operator fun invoke(
        isNewFriend: Boolean,
        presence: Presence,
        unreadCount: Int,
    ) = when (presence) {
        Presence.ONLINE -> State.ONLINE
        Presence.IN_A_PARTY -> State.ONLINE
        Presence.IN_INTEGRATED_GAME -> State.PLAYING_GAME
        Presence.WATCHING_YOUTUBE -> State.WATCHING_YOUTUBE
        Presence.STILL_AROUND -> State.STILL_AROUND
        // Unread messages win over the new-friend flag: offline with isNewFriend true and
        // unreadCount 2 gives UNREAD_MESSAGES.
        Presence.OFFLINE -> when {
            unreadCount > 0 -> State.UNREAD_MESSAGES
            isNewFriend -> State.NEW_FRIEND
            else -> State.OFFLINE
        }
    }
}
