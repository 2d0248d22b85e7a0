/*
 * Picks the mutual-friends caption for a given count of mutual friends.
 */
package live.bunch.app.fragments.friends

import androidx.fragment.app.Fragment
import live.bunch.group.video.chat.party.games.R

internal fun mutualFriendsText(fragment: Fragment, count: Int, party: String?): String {
    return when(count) {
        // With zero mutual friends, the party name is shown instead, and a null party becomes an
        // empty string.
        0 -> fragment.getString(R.string.common_at_x, party.orEmpty())
        1 -> fragment.getString(R.string.mutual_friend)
        else -> fragment.getString(R.string.x_mutual_friends, count.toString())
    }
}
