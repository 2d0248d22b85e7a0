/*
 * Builds the one-line status shown under a friend from their presence, resolving every message
 * through the given fragment's string resources.
 */
package live.bunch.app.fragments.friends

import androidx.fragment.app.Fragment
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Presence
import live.bunch.model.Timestamp

/**
 * times holds the last-activity time and then an optional last-seen time; unreadInfo holds the
 * new-message flag and then the unread count.
 */
internal fun friendStatusText(fragment: Fragment, timeDiffFormatter: ShortTimestampDifferenceFormatter, presence: Presence, times: Pair<Timestamp, Timestamp?>, gameName: String?, isPrivate: Boolean, unreadInfo: Pair<Boolean, Int>): String {
    val friendLastActivity = times.first
    val friendLastSeenAt = times.second
    val friendHasNewMessage = unreadInfo.first
    val unreadMessageCount = unreadInfo.second

    return when (presence) {
        Presence.ONLINE -> fragment.getString(R.string.friends_online)
        Presence.IN_A_PARTY -> if (isPrivate) fragment.getString(R.string.friends_in_a_private_party) else fragment.getString(R.string.friends_in_a_party)
        Presence.IN_INTEGRATED_GAME -> {
            // A null game name falls back to the generic "a game" string before it fills the
            // playing-game message.
            val theGameName = gameName ?: fragment.getString(R.string.common_a_game)
            fragment.getString(R.string.friends_playing_game, theGameName)
        }
        Presence.WATCHING_YOUTUBE -> fragment.getString(R.string.friends_watching_youtube)
        Presence.STILL_AROUND -> fragment.getString(R.string.friends_still_around)
        Presence.OFFLINE -> {
            // Offline cases are tried in order: an unread count above zero beats the new-message
            // flag, which beats a last-seen time; for example, a count of 3 with a last-seen time
            // still gives the unread-messages text.
            when {
            unreadMessageCount > 0 -> fragment.getString(R.string.x_unread_messages, unreadMessageCount.toString())
            friendHasNewMessage -> fragment.getString(R.string.new_friend_exclamation_mark)
            friendLastSeenAt != null -> {
                // The last-seen and last-activity timestamps go to the formatter in that order,
                // and its short result fills the "last seen ... ago" string.
                val formattedDiff = timeDiffFormatter.format(friendLastSeenAt, friendLastActivity)
                fragment.getString(R.string.friends_last_seen_x_ago, formattedDiff)
            }
            else -> fragment.getString(R.string.friends_offline)
        } }
    }
}
