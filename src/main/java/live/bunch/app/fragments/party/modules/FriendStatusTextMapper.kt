/*
 * Turns a friend's presence into the status text shown for them. The localized strings are read
 * through the given fragment. Each presence value maps to exactly one string resource.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Presence

class FriendStatusTextMapper(private val fragment: ContextualHomeFragment) {
    suspend operator fun invoke(presence: Presence, hasJoinCode: Boolean, gameName: String?): String = when (presence) {
        Presence.ONLINE -> fragment.getString(R.string.friends_online)
        // With a join code the private-party wording is used; without one the plain party wording
        // is used.
        Presence.IN_A_PARTY -> if (hasJoinCode) fragment.getString(R.string.friends_in_a_private_party) else fragment.getString(R.string.friends_in_a_party)
        // A known game name fills the format argument; a null name falls back to generic playing
        // text.
        Presence.IN_INTEGRATED_GAME -> if (gameName != null) fragment.getString(R.string.friends_playing_game, gameName) else fragment.getString(R.string.playing_a_game)
        Presence.WATCHING_YOUTUBE -> fragment.getString(R.string.friends_watching_youtube)
        Presence.STILL_AROUND -> fragment.getString(R.string.friends_still_around)
        Presence.OFFLINE -> fragment.getString(R.string.friends_offline)
    }
}
