/*
 * Picks a palette color resource for a presence. Active presences get green, or yellow when the
 * action is KNOCK. STILL_AROUND gets pink. OFFLINE gets sky blue when shown on the same date and
 * grey otherwise.
 */
package live.bunch.app.fragments.activity

import live.bunch.model.Presence
import live.bunch.palette.R
import live.bunch.viewmodel.party.JoinActionType

internal class PresenceActionColorTransform : suspend (Presence, JoinActionType, Boolean) -> Int {
    override suspend fun invoke(
            presence: Presence,
            actionType: JoinActionType,
            displaysOnSameDate: Boolean
    ): Int = when (presence) {
        Presence.IN_A_PARTY,
        Presence.IN_KARAOKE,
        Presence.IN_INTEGRATED_GAME,
        Presence.WATCHING_YOUTUBE,
        Presence.IN_PHOTOBOOTH,
        Presence.ONLINE -> when (actionType) {
            // Only KNOCK turns yellow. PENDING_KNOCK and every other action stay green.
            JoinActionType.KNOCK -> R.color.sunflower_yellow
            else -> R.color.parakeet_green
        }
        Presence.STILL_AROUND -> R.color.bubblegum_pink
        Presence.OFFLINE -> if (displaysOnSameDate) R.color.sky_blue else R.color.thundercloud_grey
    }
}
