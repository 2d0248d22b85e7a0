/*
 * Builds a presence status string from the binding's resources; the extra arguments pick
 * private-party and game-title variants.
 */
package live.bunch.app.fragments.party

import live.bunch.app.utils.getString
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Presence
import live.bunch.unicorn.databinding.BottomSheetBreakoutPartyModalBinding

internal class BindViewModelPresenceText(private val binding: BottomSheetBreakoutPartyModalBinding) {
    operator suspend fun invoke(presence: Presence, isPrivate: Boolean, gameTitle: String?): String {
        // As an expression, this when must cover every Presence case, so adding one without a
        // branch fails to compile.
        return when (presence) {
            Presence.OFFLINE -> binding.getString(R.string.friends_offline)
            Presence.ONLINE -> binding.getString(R.string.friends_online)
            // isPrivate matters only here; every other presence ignores it.
            Presence.IN_A_PARTY -> if (isPrivate) {
                binding.getString(R.string.friends_in_a_private_party)
            } else {
                binding.getString(R.string.friends_in_a_party)
            }
            // Any non-null title is formatted into the string, and a null title falls back to the
            // generic text.
            Presence.IN_INTEGRATED_GAME -> if (gameTitle != null) {
                binding.getString(R.string.friends_playing_game, gameTitle)
            } else {
                binding.getString(R.string.playing_a_game)
            }
            Presence.WATCHING_YOUTUBE -> binding.getString(R.string.friends_watching_youtube)
            Presence.STILL_AROUND -> binding.getString(R.string.friends_still_around)
        }
    }
}
