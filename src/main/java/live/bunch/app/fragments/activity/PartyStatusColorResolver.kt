/*
 * Maps a friend's presence and the join action open to them to a colour resource id for their
 * status.
 */
package live.bunch.app.fragments.activity

import live.bunch.model.Presence
import live.bunch.palette.R
import live.bunch.viewmodel.party.JoinActionType

private object PartyStatusColorResolver : suspend (Presence, JoinActionType) -> Int {

    override suspend fun invoke(statusType: Presence, actionType: JoinActionType): Int = when (statusType) {
        Presence.ONLINE,
        Presence.IN_A_PARTY,
        Presence.WATCHING_YOUTUBE,
        Presence.IN_PHOTOBOOTH,
        Presence.IN_KARAOKE,
        Presence.IN_INTEGRATED_GAME,
            -> when (actionType) {
            // Active presences get yellow only for KNOCK and green for any other action, so ONLINE
            // with KNOCK gives sunflower_yellow and IN_A_PARTY with JOIN gives parakeet_green.
            JoinActionType.KNOCK -> R.color.sunflower_yellow
            else -> R.color.parakeet_green
        }
        Presence.STILL_AROUND -> R.color.bubblegum_pink
        Presence.OFFLINE -> R.color.thundercloud_grey
    }
}
