/*
 * True only when the receiver is true and the type is YOUTUBE.
 */
package live.bunch.app.fragments.party

import live.bunch.model.activity.ActivityType

internal infix fun Boolean.youtubeActive(type: ActivityType?) =
    this && type == ActivityType.YOUTUBE
