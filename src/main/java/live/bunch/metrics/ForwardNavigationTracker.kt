/*
 * Receives the name of a screen about to be navigated to.
 */
package live.bunch.metrics

interface ForwardNavigationTracker {
    fun navigatingTo(screenName: String)
}
