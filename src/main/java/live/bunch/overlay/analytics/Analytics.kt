/*
 * Declares one tracking call that takes an event name and an optional property map.
 */
package live.bunch.overlay.analytics

interface Analytics {
    fun track(event: String, properties: Map<String, Any>? = null)
}
