/*
 * Wraps the raw id string in its own type; the empty companion lets extensions target
 * YouTubeVideoId.Companion.
 */
package live.bunch.model.youtube

data class YouTubeVideoId(val rawValue: String) {
    companion object
}
