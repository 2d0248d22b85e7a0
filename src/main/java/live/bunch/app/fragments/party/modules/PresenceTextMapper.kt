/*
 * Builds a user's localized status line from their presence, using fragment strings and the
 * injected formatter for last-seen times; the offline branches follow PresenceStateMapper's order.
 */
package live.bunch.app.fragments.party.modules

import kotlin.Pair
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Presence
import live.bunch.model.Timestamp

internal class PresenceTextMapper(
    private val fragment: ContextualHomeFragment,
    private val timeDiffFormatter: ShortTimestampDifferenceFormatter
) {
    operator fun invoke(
        presence: Presence,
        expirations: Pair<Timestamp, Timestamp?>,
        gameName: String?,
        arePrivateParties: Boolean,
        unreadMessages: Pair<Boolean, Int>
    ): String {
        // The first timestamp is the current reference time and the second, possibly null, is when
        // the user was last online.
        val (now, lastSeenOnline) = expirations
        // The flag selects the new-friend text and the count selects the unread-messages text.
        val (isFriend, count) = unreadMessages
        return when (presence) {
            Presence.ONLINE -> fragment.getString(R.string.friends_online)
            Presence.IN_A_PARTY -> when {
                arePrivateParties -> fragment.getString(R.string.friends_in_a_private_party)
                else -> fragment.getString(R.string.friends_in_a_party)
            }
            Presence.IN_INTEGRATED_GAME -> {
                // A null game name falls back to a generic phrase for the playing template.
                val nameOrDefault = gameName
                    ?: fragment.getString(R.string.common_a_game)
                fragment.getString(R.string.friends_playing_game, nameOrDefault)
            }
            Presence.WATCHING_YOUTUBE -> fragment.getString(R.string.friends_watching_youtube)
            Presence.STILL_AROUND -> fragment.getString(R.string.friends_still_around)
            // Checked in order: any unread messages, then the flag, then a last-seen time, else
            // plain offline; a count of 2 gives the unread text even for a friend seen recently.
            Presence.OFFLINE -> when {
                count > 0 -> fragment.getString(R.string.x_unread_messages, count.toString())
                isFriend -> fragment.getString(R.string.new_friend_exclamation_mark)
                lastSeenOnline != null -> timeDiffFormatter.format(
                    lastSeenOnline,
                    now
                ).let { timeDiff -> fragment.getString(R.string.friends_last_seen_x_ago, timeDiff) }
                else -> fragment.getString(R.string.friends_offline)
            }
        }
    }
}
