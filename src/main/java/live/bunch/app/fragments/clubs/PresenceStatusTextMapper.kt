/*
 * Builds the localized status line for a member row from its presence, using the fragment's string
 * resources. Only the offline case looks at unread messages, the no-messages flag and the
 * last-active time. It checks the unread count before the no-messages flag, the same order
 * PresenceStateMapper uses for its offline state.
 */
package live.bunch.app.fragments.clubs

import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Presence
import live.bunch.model.Timestamp

class PresenceStatusTextMapper(
    private val fragment: ClubDetailsFragment,
    private val timeDiffFormatter: ShortTimestampDifferenceFormatter,
) {

    operator fun invoke(
        presence: Presence,
        timestamps: Pair<Timestamp?, Timestamp?>,
        gameName: String?,
        isPrivate: Boolean,
        unreadMessagesState: Pair<Boolean, Int>,
    ): String {
        // The pair's first element goes to the formatter as its second argument, after
        // lastActiveTimestamp; only the second element decides whether a last-seen text is
        // possible.
        val (timestamp, lastActiveTimestamp) = timestamps
        // The first element gates the new-friend text and the second is the unread count.
        val (hasNoMessages, unreadMessages) = unreadMessagesState
        return when (presence) {
            Presence.ONLINE -> fragment.getString(R.string.friends_online)
            Presence.IN_A_PARTY -> when {
                isPrivate -> fragment.getString(R.string.friends_in_a_private_party)
                else -> fragment.getString(R.string.friends_in_a_party)
            }
            Presence.IN_INTEGRATED_GAME -> fragment.getString(
                R.string.friends_playing_game,
                gameName ?: fragment.getString(R.string.common_a_game)
            )
            Presence.WATCHING_YOUTUBE -> fragment.getString(R.string.friends_watching_youtube)
            Presence.STILL_AROUND -> fragment.getString(R.string.friends_still_around)
            Presence.OFFLINE -> when {
                // The count is passed as a string argument: 3 unread gives the x_unread_messages
                // text filled with "3".
                unreadMessages > 0 -> fragment.getString(
                    R.string.x_unread_messages,
                    unreadMessages.toString(),
                )
                // Reached only with no unread messages, so an unread count always takes priority
                // over the new-friend text.
                hasNoMessages -> fragment.getString(R.string.new_friend_exclamation_mark)
                // Last-seen needs a last-active time; timeDiffFormatter turns the gap between it
                // and timestamp into the x in the text.
                lastActiveTimestamp != null -> fragment.getString(
                    R.string.friends_last_seen_x_ago,
                    timeDiffFormatter.format(lastActiveTimestamp, timestamp),
                )
                else -> fragment.getString(R.string.friends_offline)
            }
        }
    }
}
