/*
 * Fixed display durations for notifications: five seconds short, ten seconds long.
 */
package live.bunch.viewmodel.in_app_notification

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object NotificationTimeout {
    val SHORT = 5.toDuration(DurationUnit.SECONDS)
    val LONG = 10.toDuration(DurationUnit.SECONDS)
}
