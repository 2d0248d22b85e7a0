/*
 * Labels for how an overlay session ended, sent as the Ended by property.
 */
package live.bunch.overlay.analytics

enum class SessionEndCause(val descrition: String) {
    Swiping("Swiping"),
    EndCallButton("End call button"),
    OpenedBunch("Opened Bunch"),
    ClosedBunch("Closed Bunch")
}
