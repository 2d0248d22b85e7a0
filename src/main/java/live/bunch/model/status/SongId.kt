/*
 * Wraps a song's raw string identifier; the empty companion lets extensions be declared on
 * SongId.Companion.
 */
package live.bunch.model.status

data class SongId(val rawValue: String) {

    companion object
}
