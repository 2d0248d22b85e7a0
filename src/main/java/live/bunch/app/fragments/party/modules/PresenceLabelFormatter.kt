/*
 * Builds the localized status line for a friend from their presence, using the fragment's string
 * resources. Most presences map straight to a fixed string. Party privacy and the game name refine
 * two of them. An offline friend gets the most specific label available, checked in priority
 * order.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Presence
import live.bunch.model.Timestamp

suspend fun MyPartyModuleFragment.presenceLabel(
    presence: Presence,
    timestamps: Pair<Timestamp, Timestamp?>,
    gameName: String?,
    isPrivateParty: Boolean,
    unreadInfo: Pair<Boolean, Int>,
    timeDiffFormatter: ShortTimestampDifferenceFormatter
): String {
    val now = timestamps.first
    val lastActivity = timestamps.second
    val isNewFriend = unreadInfo.first
    val unreadMessages = unreadInfo.second

    return when (presence) {
        Presence.ONLINE -> getString(R.string.friends_online)
        Presence.IN_A_PARTY -> if (isPrivateParty)
            getString(R.string.friends_in_a_private_party)
        else
            getString(R.string.friends_in_a_party)
        Presence.IN_INTEGRATED_GAME -> {
            // A null game name falls back to the generic "a game" string, so the template always
            // has an argument.
            val game = gameName ?: getString(R.string.common_a_game)
            getString(R.string.friends_playing_game, game)
        }
        Presence.WATCHING_YOUTUBE -> getString(R.string.friends_watching_youtube)
        Presence.STILL_AROUND -> getString(R.string.friends_still_around)
        // Unread messages come before the new-friend flag, which comes before last-seen time. For
        // example, an offline new friend with 3 unread messages gets the unread-messages label
        // with "3".
        Presence.OFFLINE -> when {
            unreadMessages > 0 -> getString(R.string.x_unread_messages, unreadMessages.toString())
            isNewFriend -> getString(R.string.new_friend_exclamation_mark)
            lastActivity != null -> {
                // Elapsed time runs from lastActivity to now, taken from the second and first
                // elements of the timestamps pair.
                val timeAgo = timeDiffFormatter.format(lastActivity, now)
                getString(R.string.friends_last_seen_x_ago, timeAgo)
            }
            else -> getString(R.string.friends_offline)
        }
    }
}
