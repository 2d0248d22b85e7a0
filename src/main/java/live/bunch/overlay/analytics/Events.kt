/*
 * Holds the event name strings that the AnalyticsEvent factories pass to track. The string itself
 * is the name that gets tracked, so editing one renames that event.
 */
package live.bunch.overlay.analytics

internal object Events {
    const val SessionStarted = "Overlay session started"
    const val SessionEnded = "Overlay session ended"

    const val OverlayModeChanged = "Changed Overlay Mode"

    const val ToggledMic = "Toggled Mic during overlay"
    const val ToggledCamera = "Toggled Camera during overlay"
    const val ToggledSound = "Toggled Sound during Overlay"

    const val InviteInitiated = "Invite Initiated"
    const val ToggledFriendControls = "Toggled Friend's room controls in Overlay"

    const val OpenedBunch = "Pressed Open Bunch from Overlay"

    const val ChangedChatheadPosition = "Changed position of overlay chathead"
}
