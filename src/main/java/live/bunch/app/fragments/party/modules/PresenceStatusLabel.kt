/*
 * Picks the localized status text for a friend's presence from the fragment's string resources.
 * Callers invoke it like a function, passing the presence and two qualifiers that only some
 * presences read.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Presence

internal class PresenceStatusLabel(
    private val fragment: MyPartyModuleFragment
) {

    suspend operator fun invoke(
        presence: Presence,
        asPrivateParty: Boolean,
        integratedGameName: String?
    ) = when (presence) {
        Presence.ONLINE -> fragment.getString(R.string.friends_online)
        // The private-party wording replaces the general party text only when asPrivateParty is
        // true.
        Presence.IN_A_PARTY ->
            if (asPrivateParty)
                fragment.getString(R.string.friends_in_a_private_party)
            else
                fragment.getString(R.string.friends_in_a_party)
        // A known game name is put into the format string, and a null name falls back to the
        // generic playing-a-game text.
        Presence.IN_INTEGRATED_GAME ->
            if (integratedGameName != null)
                fragment.getString(R.string.friends_playing_game, integratedGameName)
            else
                fragment.getString(R.string.playing_a_game)
        Presence.WATCHING_YOUTUBE -> fragment.getString(R.string.friends_watching_youtube)
        Presence.STILL_AROUND -> fragment.getString(R.string.friends_still_around)
        Presence.OFFLINE -> fragment.getString(R.string.friends_offline)
    }
}
