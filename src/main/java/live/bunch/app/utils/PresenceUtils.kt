/*
 * Builds a flow of a friend's status line, recomputed whenever any of the five input flows emits.
 * An offline or active presence decides the text first. Otherwise the text comes from the person's
 * current space, and the result may be null.
 */
package live.bunch.app.utils

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import live.bunch.app.format.TimestampDifferenceFormatter
import live.bunch.model.Presence
import live.bunch.model.Timestamp
import live.bunch.model.space.SpaceLocation
import live.bunch.unicorn.R

fun Context.presenceText(
    locationFlow: Flow<SpaceLocation?>,
    presenceFlow: Flow<Presence>,
    currentTimeFlow: Flow<Timestamp>,
    lastSeenFlow: Flow<Timestamp?>,
    timeDiffFormatter: TimestampDifferenceFormatter,
    activityNameFlow: Flow<String?>
) = combine(
    locationFlow,
    presenceFlow,
    currentTimeFlow,
    lastSeenFlow,
    activityNameFlow
) { location, presence, currentTime, lastSeen, activityName ->

    when (presence) {
        Presence.STILL_AROUND -> getString(R.string.friends_still_around)
        Presence.OFFLINE -> if (lastSeen != null) {
            // A known last-seen time is formatted against the current time, so the text refreshes
            // each time currentTimeFlow ticks.
            timeDiffFormatter.format(lastSeen, currentTime)
        } else {
            getString(R.string.friends_offline)
        }
        Presence.IN_INTEGRATED_GAME -> "🎮 ${activityName ?: getString(R.string.common_ellipsis)}"
        Presence.WATCHING_YOUTUBE -> "📺 ${activityName ?: getString(R.string.common_ellipsis)}"
        else -> when (location) {
            // With no known location the flow emits null, leaving the caller to show no status
            // text.
            null -> null
            SpaceLocation.YourHome -> "🏠 ${getString(R.string.space_your_home)}"
            SpaceLocation.TheirHome -> "🏠 ${getString(R.string.space_at_home)}"
            is SpaceLocation.UsersHome -> "🏠 ${getString(R.string.space_users_home, location.ownersName ?: getString(R.string.common_ellipsis))}"
            is SpaceLocation.PublicSpace -> location.spaceName
            is SpaceLocation.SdkSpace -> location.spaceName
        }
    }
}
