/*
 * Callbacks for party overlay open and dismiss events, so implementations can record metrics.
 */
package live.bunch.repository.metrics

interface PartyOverlayTracker {
    fun onPartyOverlayOpened()
    fun onPartyOverlayDismissed()
}
