/*
 * True when the receiver is true and the type is neither YOUTUBE nor PHOTOBOOTH; a null type
 * passes.
 */
package live.bunch.app.fragments.party

import live.bunch.model.activity.ActivityType

internal infix fun Boolean.navigationActivityAllowed(type: ActivityType?) =
    this &&
        type != ActivityType.YOUTUBE &&
        type != ActivityType.PHOTOBOOTH
