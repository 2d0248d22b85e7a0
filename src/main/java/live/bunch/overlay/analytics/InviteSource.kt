/*
 * Labels for the overlay control an invite was started from, sent as Location.
 */
package live.bunch.overlay.analytics

enum class InviteSource(val descrition: String) {
    ShareLinkButton("Overlay Share Link"),
    PreviewPlusButton("Overlay \"+\" button")
}
