/*
 * Exposes the most recently tapped button as a read-only string.
 */
package live.bunch.metrics

interface MostRecentButtonProvider {
    val mostRecentTappedButton: String
}
